/*
 * Serializable record of one ad slot's settings, with plain getters and setters and no derived
 * logic. All seven fields are Strings, including the index and status, so any numeric ordering or
 * comparison is left to the caller after parsing.
 */
package com.ixradex.module.in;

import java.io.Serializable;

public class AppAdSettingResult implements Serializable {
	/**
	 * Fixed at 1 so instances serialized before a compatible field change can still be
	 * deserialized afterwards.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 广告设置ID
	 */
	private String settingId;

	/**
	 * 广告布局
	 */
	private String adLayout;
	
	/**
	 * 点击类型
	 */
	private String clickType;
	
	/**
	 * 点击值
	 */
	private String clickVal;
	
	/**
	 * 位置index
	 */
	private String settingIndex;
	
	/**
	 * 状态
	 */
	private String adStatus;
	
	/**
	 * 医院编码
	 */
	private String hosId;

	public String getSettingId() {
		return settingId;
	}

	public void setSettingId(String settingId) {
		this.settingId = settingId;
	}

	public String getAdLayout() {
		return adLayout;
	}

	public void setAdLayout(String adLayout) {
		this.adLayout = adLayout;
	}

	public String getClickType() {
		return clickType;
	}

	public void setClickType(String clickType) {
		this.clickType = clickType;
	}

	public String getClickVal() {
		return clickVal;
	}

	public void setClickVal(String clickVal) {
		this.clickVal = clickVal;
	}

	public String getSettingIndex() {
		return settingIndex;
	}

	public void setSettingIndex(String settingIndex) {
		this.settingIndex = settingIndex;
	}

	public String getAdStatus() {
		return adStatus;
	}

	public void setAdStatus(String adStatus) {
		this.adStatus = adStatus;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	
	
}
