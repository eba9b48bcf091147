/*
 * Adds to BaseResult a list of MedicalRecord read from the JSON key "list".
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class MedicalRecordResult extends BaseResult implements Serializable {

	private static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("list")
	private List<MedicalRecord> list;
	
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * Returns null, not an empty list, when the key was absent, so callers must null-check before
	 * iterating.
	 */
	public List<MedicalRecord> getList() {
		return list;
	}

	public void setList(List<MedicalRecord> list) {
		this.list = list;
	}
	

}
