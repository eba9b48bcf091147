/*
 * Describes one medicine line tied to a prescription through prescriptionId. Its fields carry no
 * Gson annotations, so Gson binds JSON keys to the field names as written, and a Gson set to
 * require @Expose leaves every field unset.
 */
package com.ixradex.module.in;

import java.io.Serializable;
import java.math.BigDecimal;

/** 
 * 类描述：用药详情列表实体  
 */
public class PemedyInfoResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * remedyId and btocId are separate fields, and nothing in this class keeps them in step.
	 */
	private Long remedyId;//药品id
	
	private Long prescriptionId;//处方id
	
	private String btocInstructions;//药品说明
	
	private Long btocId;//药品id
	
	/**
	 * A boxed Long, so an absent count reads back as null, and unboxing it throws
	 * NullPointerException.
	 */
	private Long btocCount;//药品数量
	
	/**
	 * pharmacyPrice and marketPrice are BigDecimal, so compare them with compareTo; equals also
	 * checks scale, so 1.0 and 1.00 differ.
	 */
	private BigDecimal pharmacyPrice;//价格
	
	private BigDecimal marketPrice;//市场价
	
	private String productName;//生产厂商名称
	
	private String description;//备注
	

	public Long getRemedyId() {
		return remedyId;
	}

	public void setRemedyId(Long remedyId) {
		this.remedyId = remedyId;
	}

	public Long getPrescriptionId() {
		return prescriptionId;
	}

	public void setPrescriptionId(Long prescriptionId) {
		this.prescriptionId = prescriptionId;
	}

	public String getBtocInstructions() {
		return btocInstructions;
	}

	public void setBtocInstructions(String btocInstructions) {
		this.btocInstructions = btocInstructions;
	}

	public Long getBtocId() {
		return btocId;
	}

	public void setBtocId(Long btocId) {
		this.btocId = btocId;
	}

	public Long getBtocCount() {
		return btocCount;
	}

	public void setBtocCount(Long btocCount) {
		this.btocCount = btocCount;
	}

	public BigDecimal getPharmacyPrice() {
		return pharmacyPrice;
	}

	public void setPharmacyPrice(BigDecimal pharmacyPrice) {
		this.pharmacyPrice = pharmacyPrice;
	}

	public BigDecimal getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(BigDecimal marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	

}
