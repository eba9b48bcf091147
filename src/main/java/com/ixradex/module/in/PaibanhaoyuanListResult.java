/*
 * Adds to BaseResult a list of PaibanhaoyuanResult read from the "list" key.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class PaibanhaoyuanListResult extends BaseResult implements Serializable {

	private static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("list")
	private List<PaibanhaoyuanResult>	list;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * Returns null rather than an empty list when the key was absent.
	 */
	public List<PaibanhaoyuanResult> getList() {
		return list;
	}

	public void setList(List<PaibanhaoyuanResult> list) {
		this.list = list;
	}
	
}
