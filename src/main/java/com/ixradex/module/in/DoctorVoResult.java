/*
 * Pairs one doctor's DocInfoResult with a list of YyghYyysVoV2Result entries, as one element of
 * DocVoListResult.
 */
package com.ixradex.module.in;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：医生查询
 * 
 */
public class DoctorVoResult implements Serializable {

	private DocInfoResult docInfo;
	/**
	 * May be null or empty independently of docInfo; nothing here keeps the two in step.
	 */
	private List<YyghYyysVoV2Result> yyysList;
	private static final long serialVersionUID = 1L;

	public DocInfoResult getDocInfo() {
		return docInfo;
	}

	public void setDocInfo(DocInfoResult docInfo) {
		this.docInfo = docInfo;
	}

	public List<YyghYyysVoV2Result> getYyysList() {
		return yyysList;
	}

	public void setYyysList(List<YyghYyysVoV2Result> yyysList) {
		this.yyysList = yyysList;
	}
}
