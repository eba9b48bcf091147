/*
 * Bundles thirteen HtmlResult values into one Serializable object, one per named slot, each
 * reached through a plain getter and setter pair. The class fills nothing in by itself. Every slot
 * stays null until a setter runs or a mapper fills the field, and no getter substitutes a default.
 * The slots share no state and need no call order.
 */
package com.ixradex.module.in;

import java.io.Serializable;

/**
 * No serialVersionUID is declared and the warning is suppressed, so Java serialization computes
 * one from the class shape. Adding, removing or retyping a slot changes that value, and older
 * serialized copies then fail to deserialize with InvalidClassException.
 */
@SuppressWarnings("serial")
public class HtmlsResult implements Serializable{

	private HtmlResult healthRecord_show;

	private HtmlResult tjyy_tjyy;

	private HtmlResult tjyy_tjyyInfo;

	private HtmlResult tjyy_tjyyInfoList;
	
	private HtmlResult	app_agreement;
	private HtmlResult	serviceBuy_paySuccess;
	private HtmlResult	serviceBuy_payPassword;
	private HtmlResult	serviceBuy_index;
	
	private HtmlResult	serviceBuy_orderDetail;
	private HtmlResult	serviceBuy_orderList;
	
	private HtmlResult	questionnaire_physique;
	private HtmlResult	questionnaire_myself;
	private HtmlResult	market_orderList;//商城的订单列表
	/**
	 * Each getter returns the stored reference as is, so callers must null-check every slot they
	 * read.
	 */
	public HtmlResult getHealthRecord_show() {
		return healthRecord_show;
	}

	public void setHealthRecord_show(HtmlResult healthRecord_show) {
		this.healthRecord_show = healthRecord_show;
	}

	public HtmlResult getTjyy_tjyy() {
		return tjyy_tjyy;
	}

	public void setTjyy_tjyy(HtmlResult tjyy_tjyy) {
		this.tjyy_tjyy = tjyy_tjyy;
	}

	public HtmlResult getTjyy_tjyyInfo() {
		return tjyy_tjyyInfo;
	}

	public void setTjyy_tjyyInfo(HtmlResult tjyy_tjyyInfo) {
		this.tjyy_tjyyInfo = tjyy_tjyyInfo;
	}

	public HtmlResult getTjyy_tjyyInfoList() {
		return tjyy_tjyyInfoList;
	}

	public void setTjyy_tjyyInfoList(HtmlResult tjyy_tjyyInfoList) {
		this.tjyy_tjyyInfoList = tjyy_tjyyInfoList;
	}

	public HtmlResult getApp_agreement() {
		return app_agreement;
	}

	public void setApp_agreement(HtmlResult app_agreement) {
		this.app_agreement = app_agreement;
	}

	public HtmlResult getServiceBuy_paySuccess() {
		return serviceBuy_paySuccess;
	}

	public void setServiceBuy_paySuccess(HtmlResult serviceBuy_paySuccess) {
		this.serviceBuy_paySuccess = serviceBuy_paySuccess;
	}

	public HtmlResult getServiceBuy_payPassword() {
		return serviceBuy_payPassword;
	}

	public void setServiceBuy_payPassword(HtmlResult serviceBuy_payPassword) {
		this.serviceBuy_payPassword = serviceBuy_payPassword;
	}

	public HtmlResult getServiceBuy_index() {
		return serviceBuy_index;
	}

	public void setServiceBuy_index(HtmlResult serviceBuy_index) {
		this.serviceBuy_index = serviceBuy_index;
	}

	public HtmlResult getServiceBuy_orderDetail() {
		return serviceBuy_orderDetail;
	}

	public void setServiceBuy_orderDetail(HtmlResult serviceBuy_orderDetail) {
		this.serviceBuy_orderDetail = serviceBuy_orderDetail;
	}

	public HtmlResult getServiceBuy_orderList() {
		return serviceBuy_orderList;
	}

	public void setServiceBuy_orderList(HtmlResult serviceBuy_orderList) {
		this.serviceBuy_orderList = serviceBuy_orderList;
	}

	public HtmlResult getQuestionnaire_physique() {
		return questionnaire_physique;
	}

	public void setQuestionnaire_physique(HtmlResult questionnaire_physique) {
		this.questionnaire_physique = questionnaire_physique;
	}

	public HtmlResult getQuestionnaire_myself() {
		return questionnaire_myself;
	}

	public void setQuestionnaire_myself(HtmlResult questionnaire_myself) {
		this.questionnaire_myself = questionnaire_myself;
	}

	public HtmlResult getMarket_orderList() {
		return market_orderList;
	}

	public void setMarket_orderList(HtmlResult market_orderList) {
		this.market_orderList = market_orderList;
	}
	
	
}
