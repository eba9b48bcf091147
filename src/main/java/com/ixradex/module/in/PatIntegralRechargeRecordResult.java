/*
 * Holds one record of a patId, a consumeWay string, a consumeCount integer and a consumeTime date.
 * Each is mapped from the JSON key of the same name and read through plain accessors.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape and any field change
 * alters it.
 */
@SuppressWarnings("serial")
public class PatIntegralRechargeRecordResult implements Serializable {
	
	@Expose
	@SerializedName("patId")
	private Long patId;
	
	@Expose
	@SerializedName("consumeWay")
	private String consumeWay;//充值方式
	
	/**
	 * Integer wrapper: null when absent, and unboxing null into an int throws
	 * NullPointerException.
	 */
	@Expose
	@SerializedName("consumeCount")
	private Integer consumeCount;//充值多少钱
	
	/**
	 * Parsed by Gson's date handling, so the JSON text must be in a format that Gson instance
	 * accepts.
	 */
	@Expose
	@SerializedName("consumeTime")
	private java.util.Date consumeTime;//充值时间

	public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public String getConsumeWay() {
		return consumeWay;
	}

	public void setConsumeWay(String consumeWay) {
		this.consumeWay = consumeWay;
	}

	public Integer getConsumeCount() {
		return consumeCount;
	}

	public void setConsumeCount(Integer consumeCount) {
		this.consumeCount = consumeCount;
	}

	public java.util.Date getConsumeTime() {
		return consumeTime;
	}

	public void setConsumeTime(java.util.Date consumeTime) {
		this.consumeTime = consumeTime;
	}
}
