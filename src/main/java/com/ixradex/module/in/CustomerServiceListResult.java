/*
 * Response wrapper adding a Gson-mapped list of CustomerServiceResult entries, read from the list
 * key, to the BaseResult fields.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class CustomerServiceListResult extends BaseResult implements Serializable {

	@SerializedName("list")
	private List<CustomerServiceResult> list;
	private static final long serialVersionUID = 1L;

	/**
	 * Both static accessors return the same constant; they differ only in the capitalisation of
	 * the method name.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public List<CustomerServiceResult> getList() {
		return list;
	}

	public void setList(List<CustomerServiceResult> list) {
		this.list = list;
	}

	
}
