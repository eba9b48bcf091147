/*
 * Carries pack fields and order fields side by side in one Serializable record, with plain getters
 * and setters and no mapping annotations. Money values are BigDecimal and most ids are Long, while
 * patId is a BigDecimal and hosId is a String. No accessor derives or defaults anything, so every
 * field is null until set.
 */
package com.ixradex.module.in;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 套包信息
 * 
 *
 */
@SuppressWarnings("serial")
public class PackOrderInfoResult implements Serializable{

	private static final long serialVersionUID = 1L;

	private Long					packId;												//套包编号

	private String					packName;											//套包名称

	/**
	 * BigDecimal.equals also compares scale, so 2.0 and 2.00 are unequal by equals. Compare prices
	 * with compareTo, which returns 0 for that pair.
	 */
	private BigDecimal				packTargetPrice;									//套包原价

	private BigDecimal				packDiscountPrice;									//套包折扣价

	private Date					packDate;											//套包时间

	private String					packStatue;											//套包状态

	private String					hosId;												//医院ID

	private String					hosName;											//医院名称

	private String					packImage;											//套包图片
	
	private String					packDesc;//套包包括的项目
	
	/**
	 * packSales is a Long wrapper and is null when unset; unboxing it into a long throws
	 * NullPointerException.
	 */
	private Long						packSales;//销量
	
	private Long orderId;													//订单编号
	
	private String orderStatue;											//订单状态
	
	/**
	 * Unlike the Long ids here, patId is a BigDecimal. Turning it into a long needs longValue or
	 * longValueExact, and longValueExact throws ArithmeticException on a fractional value such as
	 * 12.5.
	 */
	private BigDecimal patId;												//ID
	private Date operDate;//订单创建时间
	private BigDecimal orderPrice;//订单价格
	
	
	/**
	 * Static accessor for the fixed stream identity.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	public Long getPackId() {
		return packId;
	}

	public void setPackId(Long packId) {
		this.packId = packId;
	}

	public String getPackName() {
		return packName;
	}

	public void setPackName(String packName) {
		this.packName = packName;
	}

	public BigDecimal getPackTargetPrice() {
		return packTargetPrice;
	}

	public void setPackTargetPrice(BigDecimal packTargetPrice) {
		this.packTargetPrice = packTargetPrice;
	}

	public BigDecimal getPackDiscountPrice() {
		return packDiscountPrice;
	}

	public void setPackDiscountPrice(BigDecimal packDiscountPrice) {
		this.packDiscountPrice = packDiscountPrice;
	}

	public String getPackImage() {
		return packImage;
	}

	public void setPackImage(String packImage) {
		this.packImage = packImage;
	}

	public Long getPackSales() {
		return packSales;
	}

	public void setPackSales(Long packSales) {
		this.packSales = packSales;
	}

	public Date getPackDate() {
		return packDate;
	}

	public void setPackDate(Date packDate) {
		this.packDate = packDate;
	}

	public String getPackStatue() {
		return packStatue;
	}

	public void setPackStatue(String packStatue) {
		this.packStatue = packStatue;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getPackDesc() {
		return packDesc;
	}

	public void setPackDesc(String packDesc) {
		this.packDesc = packDesc;
	}

	public String getHosName() {
		return hosName;
	}

	public void setHosName(String hosName) {
		this.hosName = hosName;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public String getOrderStatue() {
		return orderStatue;
	}

	public void setOrderStatue(String orderStatue) {
		this.orderStatue = orderStatue;
	}

	public BigDecimal getPatId() {
		return patId;
	}

	public void setPatId(BigDecimal patId) {
		this.patId = patId;
	}

	public Date getOperDate() {
		return operDate;
	}

	public void setOperDate(Date operDate) {
		this.operDate = operDate;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}
	

	
}
