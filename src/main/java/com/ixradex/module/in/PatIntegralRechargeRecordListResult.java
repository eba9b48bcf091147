/*
 * Adds to BaseResult a list of PatIntegralRechargeRecordResult records, with one getter and setter
 * pair for it.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class PatIntegralRechargeRecordListResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("list")
    private List<PatIntegralRechargeRecordResult> patIntegralRechargeRecordResults;

	/**
	 * Returns null when the key was absent; there is no empty-list default.
	 */
	public List<PatIntegralRechargeRecordResult> getPatIntegralRechargeRecordResults() {
		return patIntegralRechargeRecordResults;
	}

	public void setPatIntegralRechargeRecordResults(List<PatIntegralRechargeRecordResult> patIntegralRechargeRecordResults) {
		this.patIntegralRechargeRecordResults = patIntegralRechargeRecordResults;
	}

	

}
