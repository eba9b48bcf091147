/*
 * Wraps a response whose "list" key holds DocSchemeResultlic entries, on top of whatever
 * BaseResult carries. The Gson annotations bind the field to that key, and getList returns the
 * list as is, or null when the key was absent.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SchemeVoListResultlic extends BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;
	@Expose
	@SerializedName("list")
	private List<DocSchemeResultlic> list;
	public List<DocSchemeResultlic> getList() {
		return list;
	}
	public void setList(List<DocSchemeResultlic> list) {
		this.list = list;
	}
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	/**
	 * Returns the same 1L constant as getSerialVersionUID.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
