/*
 * Holds one account's profile as read from JSON. Gson maps the server keys onto differently named
 * fields through @SerializedName, so the Java names here do not match the wire names.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountResult implements Serializable {
	@Expose
	@SerializedName("faceImage")
	private String customerfaceImage;
	@Expose
	@SerializedName("loginMobile")
	private String customerPhone;
	@Expose
	@SerializedName("loginName")
	private String loginName;
	@Expose
	@SerializedName("loginType")
	private String loginType;
	/**
	 * Boxed Integer rather than int, so a response without docId leaves this null instead of 0.
	 */
	@Expose
	@SerializedName("docId")
	private Integer docId;
	public String getCustomerfaceImage() {
		return customerfaceImage;
	}
	public void setCustomerfaceImage(String customerfaceImage) {
		this.customerfaceImage = customerfaceImage;
	}
	public String getCustomerPhone() {
		return customerPhone;
	}
	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}
	public String getLoginName() {
		return loginName;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	public String getLoginType() {
		return loginType;
	}
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}
	public Integer getDocId() {
		return docId;
	}
	public void setDocId(Integer docId) {
		this.docId = docId;
	}
	
}
