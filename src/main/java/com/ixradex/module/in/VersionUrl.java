/*
 * Wraps a "list" of VersionResult entries on top of BaseResult. The annotated field binds to that
 * JSON key, and getList returns it unchanged, or null when the key is missing.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class VersionUrl extends BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;
	@Expose
	@SerializedName("list")
	private List<VersionResult> list;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public List<VersionResult> getList() {
		return list;
	}

	public void setList(List<VersionResult> list) {
		this.list = list;
	}
}
