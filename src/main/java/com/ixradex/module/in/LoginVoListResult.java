/*
 * Wraps a login response on top of BaseResult: the pat user, the lxrList of further
 * LoginUserResult entries and a token string. Each is mapped from the JSON key of the same name.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class LoginVoListResult extends BaseResult implements Serializable{

	private static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("lxrList")
	private List<LoginUserResult> lxrList;
	@Expose
	@SerializedName("pat")
	private LoginUserResult pat;
	
	/**
	 * The session token, sent back with every later request.
	 */
	@Expose
	@SerializedName("token")
	private String token;

	public String getToken() {
		return token;
	}

	public LoginUserResult getPat() {
		return this.pat;
	}

	public void setPat(LoginUserResult pat) {
		this.pat = pat;
	}

	/**
	 * This and getSerialVersionUID below differ only in case and return the same constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * On the first call with a null field, creates and stores an empty ArrayList. Callers can then
	 * iterate or add without a null check, and later calls return that same list.
	 */
	public List<LoginUserResult> getLxrList() {
		if(lxrList == null){
			lxrList = new ArrayList<LoginUserResult>();
		}
		return lxrList;
	}

	public void setLxrList(List<LoginUserResult> lxrList) {
		this.lxrList = lxrList;
	}
	
}
