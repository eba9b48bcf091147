/*
 * Describes one customer-service contact as mapped by Gson. The contact is read from the same JSON
 * keys that AccountResult uses, plus an online-state key. docId arrives here as a Long, while
 * AccountResult reads it as an Integer.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 功能描述：客服信息
 * 
 */
public class CustomerServiceResult implements Serializable {

	/**
	 * The Java names differ from the wire keys: docId fills csId, faceImage fills csHeadImg,
	 * loginName fills csName and loginMobile fills csMobile.
	 */
	@Expose
	@SerializedName("docId")
	private Long csId;
	@Expose
	@SerializedName("faceImage")
	private String csHeadImg;
	@Expose
	@SerializedName("loginName")
	private String csName;
	@Expose
	@SerializedName("loginMobile")
	private String csMobile;
	@Expose
	@SerializedName("docOnlineState")
	private String docOnlineState;
	
	public String getDocOnlineState() {
		return docOnlineState;
	}

	public void setDocOnlineState(String docOnlineState) {
		this.docOnlineState = docOnlineState;
	}

	public String getCsMobile() {
		return csMobile;
	}

	public void setCsMobile(String csMobile) {
		this.csMobile = csMobile;
	}

	public String getCsName() {
		return csName;
	}

	public void setCsName(String csName) {
		this.csName = csName;
	}

	public String getCsHeadImg() {
		return csHeadImg;
	}

	public void setCsHeadImg(String csHeadImg) {
		this.csHeadImg = csHeadImg;
	}

	public Long getCsId() {
		return csId;
	}

	public void setCsId(Long csId) {
		this.csId = csId;
	}

	/**
	 * Null fields print as the text null, and String values are wrapped in single quotes, for
	 * example csId=7, csName='null'.
	 */
	@Override
	public String toString() {
		return "CustomerServiceResult{" +
				"csId=" + csId +
				", csHeadImg='" + csHeadImg + '\'' +
				", csName='" + csName + '\'' +
				", csMobile='" + csMobile + '\'' +
				", docOnlineState='" + docOnlineState + '\'' +
				'}';
	}
}
