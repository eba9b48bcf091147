/*
 * Response wrapper that adds a Gson-mapped list of DzSymptomResult items, read from the list key,
 * to the BaseResult fields.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class DzSymptomListResult extends BaseResult implements Serializable {
	/**
	 * Null when the response has no list key.
	 */
	@Expose
	@SerializedName("list")
	private List<DzSymptomResult> list;

	public List<DzSymptomResult> getList() {
		return list;
	}

	public void setList(List<DzSymptomResult> list) {
		this.list = list;
	}
}
