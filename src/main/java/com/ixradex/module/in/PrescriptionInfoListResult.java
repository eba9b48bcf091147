/*
 * Wraps the PrescriptionInfoResult items that Gson reads from the JSON key "list", together with
 * the BaseResult fields. Both static methods return the same serialVersionUID constant.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class PrescriptionInfoListResult extends BaseResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	/**
	 * Stays null when the response has no "list" key.
	 */
	@Expose
	@SerializedName("list")
	private List<PrescriptionInfoResult> list;

	public List<PrescriptionInfoResult> getList() {
		return list;
	}

	public void setList(List<PrescriptionInfoResult> list) {
		this.list = list;
	}

}
