/*
 * Adds to BaseResult a list of UserMessageVoResult from the "list" key and a kfId string from the
 * "kfId" key.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 返回消息列表
 * 
 *
 */
@SuppressWarnings("serial")
public class MessageListResult extends BaseResult implements Serializable{

	private static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("list")
	private List<UserMessageVoResult> list;
	
	/**
	 * 客服id
	 */
	@Expose
	@SerializedName("kfId")
	private String kfId;

	/**
	 * Both static accessors, differing only in case, return the same constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * Null when the key was missing; unlike getLxrList, this getter sets no empty-list default.
	 */
	public List<UserMessageVoResult> getList() {
		return list;
	}

	public void setList(List<UserMessageVoResult> list) {
		this.list = list;
	}

	public String getKfId() {
		return kfId;
	}

	public void setKfId(String kfId) {
		this.kfId = kfId;
	}
	
	
	
	
	
}
