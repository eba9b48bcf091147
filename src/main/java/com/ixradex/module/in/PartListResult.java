/*
 * Adds to BaseResult a list of DzPartsResult read from the "list" key.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class PartListResult extends BaseResult implements Serializable{

	private static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("list")
	private List<DzPartsResult>	list;

	/**
	 * Null when the key is missing; callers must check before iterating.
	 */
	public List<DzPartsResult> getList() {
		return list;
	}

	public void setList(List<DzPartsResult> list) {
		this.list = list;
	}
	
	/**
	 * This and getSerialversionuid below return the same constant.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
