/*
 * Response wrapper that can carry two Gson-mapped lists, search results under list and departments
 * under department, alongside the BaseResult fields.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class DePartVoListResult extends BaseResult implements Serializable {

	/**
	 * Both lists are public as well as having accessors, so they can be changed directly without
	 * going through the setters.
	 */
	@Expose
	@SerializedName("list")
	public List<SearchDepartResult> list;
	@Expose
	@SerializedName("department")
	public List<SearchDepartResult.Depart> department;

	public List<SearchDepartResult> getList() {
		return list;
	}

	public void setList(List<SearchDepartResult> list) {
		this.list = list;
	}

	public List<SearchDepartResult.Depart> getDepartment() {
		return department;
	}

	public void setDepartment(List<SearchDepartResult.Depart> department) {
		this.department = department;
	}

	private static final long serialVersionUID = 1L;
	/**
	 * Two static accessors return the one serialization constant.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
