/*
 * Serializable record of one body part entry with plain accessors. Age and sex are kept as
 * Strings, while the id and display order are boxed Longs.
 */
package com.ixradex.module.in;

import java.io.Serializable;

/**
 * 功能描述：获取部位信息
 * 
 */
public class DzPartsResult implements Serializable {

	private Long partId;
	private String partName;
	private String age;
	/**
	 * Boxed, so an unset order is null; sorting on it has to account for that.
	 */
	private Long showOrder;
	private String sex;

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public Long getPartId() {
		return partId;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
	}

	public String getPartName() {
		return partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public Long getShowOrder() {
		return showOrder;
	}

	public void setShowOrder(Long showOrder) {
		this.showOrder = showOrder;
	}
	
	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Fixed so serialized instances stay readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

}
