/*
 * Adds to BaseResult a list of PackOrderInfoResult read from the "list" key.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class PackOrderInfoListResult extends BaseResult implements Serializable{

	private static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("list")
	private List<PackOrderInfoResult>	list;

	/**
	 * Returns null when the key was missing; callers must check before iterating.
	 */
	public List<PackOrderInfoResult> getList() {
		return list;
	}

	public void setList(List<PackOrderInfoResult> list) {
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
