/*
 * Combines several JSON blocks in one response: plain doctor fields, a nested GhDocTeamResult
 * under team and a list of HosNewsResult under list, all bound by @SerializedName keys on top of
 * BaseResult.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * @describe:首页医生信息及团队信息
 */
public class HomeResult extends BaseResult implements Serializable {
	@Expose
	@SerializedName("docMobile")
	private String docMobile;
	@Expose
	@SerializedName("huanxinStatus")
	private String huanxinStatus;
	/**
	 * A nullable Short with no default, unlike the team's rate.
	 */
	@Expose
	@SerializedName("signStatue")
	private Short signStatue;
	/**
	 * Null when the response has no team key; calling getTeamRate on it turns a missing rate into
	 * 0.
	 */
	@Expose
	@SerializedName("team")
	private GhDocTeamResult team;
	/**
	 * Items reuse HosNewsResult, the same type that HosNewsInfoListResult returns as a single
	 * object.
	 */
	@Expose
	@SerializedName("list")
	private List<HosNewsResult> list;
	@Expose
	@SerializedName("url")
	private String url;

	public String getDocMobile() {
		return docMobile;
	}

	public void setDocMobile(String docMobile) {
		this.docMobile = docMobile;
	}

	public String getHuanxinStatus() {
		return huanxinStatus;
	}

	public void setHuanxinStatus(String huanxinStatus) {
		this.huanxinStatus = huanxinStatus;
	}

	public Short getSignStatue() {
		return signStatue;
	}

	public void setSignStatue(Short signStatue) {
		this.signStatue = signStatue;
	}

	public GhDocTeamResult getTeam() {
		return team;
	}

	public void setTeam(GhDocTeamResult team) {
		this.team = team;
	}

	public List<HosNewsResult> getList() {
		return list;
	}

	public void setList(List<HosNewsResult> list) {
		this.list = list;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
