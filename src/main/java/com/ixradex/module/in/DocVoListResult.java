/*
 * Response wrapper adding a Gson-mapped list of DoctorVoResult items, read from the list key, to
 * the BaseResult fields.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class DocVoListResult extends BaseResult implements Serializable {

	@Expose
	@SerializedName("list")
	private List<DoctorVoResult> list;

	public List<DoctorVoResult> getList() {
		return list;
	}

	public void setList(List<DoctorVoResult> list) {
		this.list = list;
	}

	private static final long serialVersionUID = 1L;

	/**
	 * Both static accessors return the same constant under two capitalisations.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
