/*
 * Holds one reward entry for a patient, mapped by Gson from JSON. Each field is tied to an
 * explicit key through @SerializedName and marked @Expose, so a Gson that requires @Expose still
 * fills all of them.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class PatRewardResult implements Serializable {

	@Expose
	@SerializedName("patId")
	private String patId;//患者id
	/**
	 * A primitive long, so a missing key leaves 0 rather than null.
	 */
	@Expose
	@SerializedName("rewardCount")
	private long rewardCount;//奖励积分
	@Expose
	@SerializedName("equipment")
	private String equipment;//签到设备
	/**
	 * Filled from the JSON key "rewardTime" even though the field is named signTime, so renaming
	 * the key on either side breaks the mapping. Turning the text into a Date follows the Gson
	 * instance's date settings.
	 */
	@Expose
	@SerializedName("rewardTime")
	private Date signTime;//签到时间
	@Expose
	@SerializedName("rewardType")
	private String rewardType;//奖励类型
	@Expose
	@SerializedName("rewardWay")
	private String rewardWay;//奖励方式
	public String getPatId() {
		return patId;
	}
	public void setPatId(String patId) {
		this.patId = patId;
	}
	public long getRewardCount() {
		return rewardCount;
	}
	public void setRewardCount(long rewardCount) {
		this.rewardCount = rewardCount;
	}
	public Date getSignTime() {
		return signTime;
	}
	public void setSignTime(Date signTime) {
		this.signTime = signTime;
	}
	public String getRewardType() {
		return rewardType;
	}
	public void setRewardType(String rewardType) {
		this.rewardType = rewardType;
	}
	public String getRewardWay() {
		return rewardWay;
	}
	public void setRewardWay(String rewardWay) {
		this.rewardWay = rewardWay;
	}

}
