/*
 * Serializable record of a doctor's profile with plain accessors and no derived values. Most names
 * take a d prefix, and the accessors keep it in lower case, such as getdName, so bean-style tools
 * derive property names from the methods as written. Dates and times are held as unparsed Strings.
 */
package com.ixradex.module.in;

import java.io.Serializable;

public class DocInfoResult implements Serializable {

	/**
	 * Boxed Long, so an absent id is null rather than 0.
	 */
	private Long did;
	private String dName;
	private String dLoginName;
	private String dSex;
	private String dFaceUrl;
	private String dQrcodeUrl;
	private String dIdcard;
	private String dIdtype;
	/**
	 * Boxed Integer: null means the count was not supplied, which is kept separate from a count of
	 * 0.
	 */
	private Integer patientCount;
	private String dMobile;
	private String dAuth;
	private String dStatus;
	private String dPassword;
	private String dDept;
	private String dHos;
	private String dLicenseUrl;
	private String dWorkUrl;
	/**
	 * The only Integer among the d-prefixed fields; its neighbours are Strings.
	 */
	private Integer dChkUser;
	/**
	 * This and the other time fields are raw Strings; formatting and parsing are left to callers.
	 */
	private String dChkTime;
	private String dCreateTime;
	/**
	 * Any name-based mapping must use this exact spelling of the field.
	 */
	private String dUpateTime;
	private String dLastTime;
	private String dIp;
	private String dZcqd;
	private String dZcly;
    /**
     * A single String rather than a list, so several ids, if present, arrive as one value to be
     * split by the caller.
     */
    private String docIds;
    
    private String dTitle;

	public Long getDid() {
		return did;
	}
	public void setDid(Long did) {
		this.did = did;
	}
	public String getdName() {
		return dName;
	}
	public void setdName(String dName) {
		this.dName = dName;
	}
	public String getdLoginName() {
		return dLoginName;
	}
	public void setdLoginName(String dLoginName) {
		this.dLoginName = dLoginName;
	}
	public String getdSex() {
		return dSex;
	}
	public void setdSex(String dSex) {
		this.dSex = dSex;
	}
	public String getdFaceUrl() {
		return dFaceUrl;
	}
	public void setdFaceUrl(String dFaceUrl) {
		this.dFaceUrl = dFaceUrl;
	}
	public String getdQrcodeUrl() {
		return dQrcodeUrl;
	}
	public void setdQrcodeUrl(String dQrcodeUrl) {
		this.dQrcodeUrl = dQrcodeUrl;
	}
	public String getdIdcard() {
		return dIdcard;
	}
	public void setdIdcard(String dIdcard) {
		this.dIdcard = dIdcard;
	}
	public String getdIdtype() {
		return dIdtype;
	}
	public void setdIdtype(String dIdtype) {
		this.dIdtype = dIdtype;
	}
	public Integer getPatientCount() {
		return patientCount;
	}
	public void setPatientCount(Integer patientCount) {
		this.patientCount = patientCount;
	}
	public String getdMobile() {
		return dMobile;
	}
	public void setdMobile(String dMobile) {
		this.dMobile = dMobile;
	}
	public String getdAuth() {
		return dAuth;
	}
	public void setdAuth(String dAuth) {
		this.dAuth = dAuth;
	}
	public String getdStatus() {
		return dStatus;
	}
	public void setdStatus(String dStatus) {
		this.dStatus = dStatus;
	}
	public String getdPassword() {
		return dPassword;
	}
	public void setdPassword(String dPassword) {
		this.dPassword = dPassword;
	}
	public String getdDept() {
		return dDept;
	}
	public void setdDept(String dDept) {
		this.dDept = dDept;
	}
	public String getdHos() {
		return dHos;
	}
	public void setdHos(String dHos) {
		this.dHos = dHos;
	}
	public String getdLicenseUrl() {
		return dLicenseUrl;
	}
	public void setdLicenseUrl(String dLicenseUrl) {
		this.dLicenseUrl = dLicenseUrl;
	}
	public String getdWorkUrl() {
		return dWorkUrl;
	}
	public void setdWorkUrl(String dWorkUrl) {
		this.dWorkUrl = dWorkUrl;
	}
	public Integer getdChkUser() {
		return dChkUser;
	}
	public void setdChkUser(Integer dChkUser) {
		this.dChkUser = dChkUser;
	}
	public String getdChkTime() {
		return dChkTime;
	}
	public void setdChkTime(String dChkTime) {
		this.dChkTime = dChkTime;
	}
	/**
	 * Static and unrelated to the instance accessors around it; the constant it returns is
	 * declared at the end of the class.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getdCreateTime() {
		return dCreateTime;
	}
	public void setdCreateTime(String dCreateTime) {
		this.dCreateTime = dCreateTime;
	}
	public String getdUpateTime() {
		return dUpateTime;
	}
	public void setdUpateTime(String dUpateTime) {
		this.dUpateTime = dUpateTime;
	}
	public String getdLastTime() {
		return dLastTime;
	}
	public void setdLastTime(String dLastTime) {
		this.dLastTime = dLastTime;
	}
	public String getdIp() {
		return dIp;
	}
	public void setdIp(String dIp) {
		this.dIp = dIp;
	}
	public String getdZcqd() {
		return dZcqd;
	}
	public void setdZcqd(String dZcqd) {
		this.dZcqd = dZcqd;
	}
	            
	public String getdZcly() {
		return dZcly;
	}
	public void setdZcly(String dZcly) {
		this.dZcly = dZcly;
	}
	public String getDocIds() {
		return docIds;
	}
	public void setDocIds(String docIds) {
		this.docIds = docIds;
	}
	public String getdTitle() {
		return dTitle;
	}
	public void setdTitle(String dTitle) {
		this.dTitle = dTitle;
	}
	/**
	 * Declared after the accessors; field order has no effect on Java serialization or reflection
	 * mapping.
	 */
	private String pushId;
    private String pushType;

	public String getPushId() {
		return pushId;
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	public String getPushType() {
		return pushType;
	}

	public void setPushType(String pushType) {
		this.pushType = pushType;
	}

	/**
	 * Fixed version so stored or transmitted instances stay compatible while the field set changes
	 * compatibly.
	 */
	private static final long serialVersionUID = 1L;
}
