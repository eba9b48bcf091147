/*
 * Carries one doctor team's details as a bean read from JSON, with each field bound by its
 * @SerializedName key and marked @Expose so Gson keeps it even when it excludes unannotated
 * fields. Every getter returns its field unchanged except getTeamRate, which puts zero in place of
 * a missing rate.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GhDocTeamResult implements Serializable{
	@Expose
	@SerializedName("docfaceImage")
	private String docfaceImage;
	@Expose
	@SerializedName("loginMobile")
	private String loginMobile;
	@Expose
	@SerializedName("teamId")
	private Long teamId;
	@Expose
	@SerializedName("ysid")
	private Long ysid;
	@Expose
	@SerializedName("teamName")
	private String teamName;
	@Expose
	@SerializedName("hosId")
	private String hosId;
	@Expose
	@SerializedName("teamDesc")
	private String teamDesc;
	/**
	 * Stored as a nullable Short, so a JSON null or an absent key leaves it null here.
	 */
	@Expose
	@SerializedName("teamRate")
	private Short teamRate;
	@Expose
	@SerializedName("yymc")
	private String yymc;
	@Expose
	@SerializedName("ysxm")
	private String ysxm;

	public String getDocfaceImage() {
		return docfaceImage;
	}

	public void setDocfaceImage(String docfaceImage) {
		this.docfaceImage = docfaceImage;
	}

	public String getLoginMobile() {
		return loginMobile;
	}

	public void setLoginMobile(String loginMobile) {
		this.loginMobile = loginMobile;
	}

	public Long getTeamId() {
		return teamId;
	}

	public void setTeamId(Long teamId) {
		this.teamId = teamId;
	}

	public Long getYsid() {
		return ysid;
	}

	public void setYsid(Long ysid) {
		this.ysid = ysid;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getTeamDesc() {
		return teamDesc;
	}

	public void setTeamDesc(String teamDesc) {
		this.teamDesc = teamDesc;
	}

	/**
	 * Callers get 0 instead of null; for example, a response with no teamRate yields 0. Gson reads
	 * the field rather than this getter, so serializing the object still writes the raw, possibly
	 * null, value.
	 */
	public Short getTeamRate() {
		return teamRate==null?(short)0:teamRate;
	}

	public void setTeamRate(Short teamRate) {
		this.teamRate = teamRate;
	}

	public String getYymc() {
		return yymc;
	}

	public void setYymc(String yymc) {
		this.yymc = yymc;
	}

	public String getYsxm() {
		return ysxm;
	}

	public void setYsxm(String ysxm) {
		this.ysxm = ysxm;
	}

	/**
	 * Prints the raw teamRate, so a missing rate shows as null rather than the 0 the getter
	 * returns; docfaceImage is left out of the text.
	 */
	@Override
	public String toString() {
		return "GhDocTeamResult{" +
				"teamId=" + teamId +
				", ysid=" + ysid +
				", teamName='" + teamName + '\'' +
				", hosId='" + hosId + '\'' +
				", teamDesc='" + teamDesc + '\'' +
				", teamRate=" + teamRate +
				", yymc='" + yymc + '\'' +
				", ysxm='" + ysxm + '\'' +
				", loginMobile='" + loginMobile + '\'' +
				'}';
	}
}
