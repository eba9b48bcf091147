/*
 * Maps a patient's wallet from JSON with Gson. Its numeric fields are boxed Longs, so absent keys
 * stay null instead of 0 and unboxing them throws NullPointerException.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PatWalletResult implements Serializable{

	@Expose
	@SerializedName("hzid")
	private Long hzid;//患者id
	@Expose
	@SerializedName("bonusPoint")
	private Long bonusPoint;//积分
	/**
	 * The balance is kept as the JSON text, so any arithmetic needs a parse first, e.g. into
	 * BigDecimal.
	 */
	@Expose
	@SerializedName("money")
	private String money;//余额
	
	public Long getBonusPoint() {
		return bonusPoint;
	}
	public void setBonusPoint(Long bonusPoint) {
		this.bonusPoint = bonusPoint;
	}
	public Long getHzid() {
		return hzid;
	}
	public void setHzid(Long hzid) {
		this.hzid = hzid;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
}
