/*
 * Wraps the PatRechargeRecordResult items that Gson reads from the JSON key "record", together
 * with whatever BaseResult declares. The list stays null when the response has no such key, so
 * callers check it before iterating.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class PatRechargeRecordListResult extends BaseResult implements Serializable{
	private static final long serialVersionUID = 1L;
	@Expose
	@SerializedName("record")
	private List<PatRechargeRecordResult> patRechargeRecor;

	public List<PatRechargeRecordResult> getPatRechargeRecor() {
		return patRechargeRecor;
	}

	public void setPatRechargeRecor(List<PatRechargeRecordResult> patRechargeRecor) {
		this.patRechargeRecor = patRechargeRecor;
	}
	
}
