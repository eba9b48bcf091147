/*
 * Holds the PhysicalExaminationResult items that Gson reads from the JSON key "tjyyInfoList". It
 * does not extend BaseResult, and its field is package-visible rather than private.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PhysicalExaminationListResult implements Serializable{

	@Expose
	@SerializedName("tjyyInfoList")
	List<PhysicalExaminationResult> list;
	
	public List<PhysicalExaminationResult> getList() {
		return list;
	}

	public void setList(List<PhysicalExaminationResult> list) {
		this.list = list;
	}
}
