/*
 * Describes one check-up package with its prices, sales and hospital. The fields have no Gson
 * annotations, so JSON keys must match the field names, and getPackSales is the only accessor that
 * substitutes a default.
 */
package com.ixradex.module.in;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PhysicalPackResult implements Serializable{

	private static final long serialVersionUID = 1L;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	private Long packId;//体检套餐id
	
	private String packName;//套餐名称
	
	/**
	 * packTargetPrice and packDiscountPrice are independent BigDecimals; nothing here checks that
	 * the discount is lower or computes the saving.
	 */
	private BigDecimal packTargetPrice;//套餐原价
	
	private BigDecimal packDiscountPrice;//套餐优惠价
	
	private String packImage;//套餐图片地址
	
	private Long packSales;//套餐销量
	
	private Date packDate;//创建时间
	
	private String packStatue;//状态
	
	/**
	 * Stored as a String, while PrescriptionInfoResult keeps hosId as a Long, so moving the value
	 * between the two needs a conversion.
	 */
	private String hosId;//医院id
	private String packDesc;//特色说明
	/**
	 * Has no comment or annotation; it is set through setHosName or by Gson from the key hosName.
	 */
	private String hosName;
	public Long getPackId() {
		return packId;
	}
	public void setPackId(Long packId) {
		this.packId = packId;
	}
	public String getPackName() {
		return packName;
	}
	public void setPackName(String packName) {
		this.packName = packName;
	}
	public BigDecimal getPackTargetPrice() {
		return packTargetPrice;
	}
	public void setPackTargetPrice(BigDecimal packTargetPrice) {
		this.packTargetPrice = packTargetPrice;
	}
	public BigDecimal getPackDiscountPrice() {
		return packDiscountPrice;
	}
	public void setPackDiscountPrice(BigDecimal packDiscountPrice) {
		this.packDiscountPrice = packDiscountPrice;
	}
	public String getPackImage() {
		return packImage;
	}
	public void setPackImage(String packImage) {
		this.packImage = packImage;
	}
	/**
	 * Never returns null. When packSales is null the ternary picks the int 0, which is widened to
	 * long and boxed, so an unset field gives 0 and a stored 42 gives 42. packSales is only
	 * unboxed when it is non-null.
	 */
	public Long getPackSales() {
		return packSales==null?0:packSales;
	}
	public void setPackSales(Long packSales) {
		this.packSales = packSales;
	}
	public Date getPackDate() {
		return packDate;
	}
	public void setPackDate(Date packDate) {
		this.packDate = packDate;
	}
	public String getPackStatue() {
		return packStatue;
	}
	public void setPackStatue(String packStatue) {
		this.packStatue = packStatue;
	}
	public String getHosId() {
		return hosId;
	}
	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	public String getPackDesc() {
		return packDesc;
	}
	public void setPackDesc(String packDesc) {
		this.packDesc = packDesc;
	}
	public String getHosName() {
		return hosName;
	}
	public void setHosName(String hosName) {
		this.hosName = hosName;
	}


}
