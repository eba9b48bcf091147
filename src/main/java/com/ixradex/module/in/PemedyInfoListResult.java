/*
 * Wraps the PemedyInfoResult items that Gson reads from the JSON key "list", plus the BaseResult
 * fields. Both static accessors return the same serialVersionUID constant.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class PemedyInfoListResult extends BaseResult implements Serializable {

	/**
	 * Fixed at 1 so that Java serialization keeps accepting stored instances while the class stays
	 * compatible; changing it rejects older streams.
	 */
	private static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("list")
	private List<PemedyInfoResult> list;

	public List<PemedyInfoResult> getList() {
		return list;
	}

	public void setList(List<PemedyInfoResult> list) {
		this.list = list;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
