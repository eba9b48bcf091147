/*
 * Holds one prescription header with patient, department, diagnosis, payment, doctor and operator
 * details, and shares prescriptionId with PemedyInfoResult. The fields carry no Gson annotations,
 * so JSON keys must match the field names as written. toString prints every field in declaration
 * order.
 */
package com.ixradex.module.in;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** 
 * 类描述：处方单详情表实体  
 */
public class PrescriptionInfoResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * A numeric key that PemedyInfoResult also carries as prescriptionId; prescriptionNo below is
	 * a separate String value.
	 */
	private Long prescriptionId;
	private String prescriptionNo;
	private String medicalNo;
	private String patientName;
	private String patientSex;
	/**
	 * The age is text, so sorting or range checks need a parse first; as strings, "9" sorts after
	 * "10".
	 */
	private String patientAge;
	private String deptName;
	private String diagnosedContent;
	private String patientAddress;
	private Date prescriptionDate;
	/**
	 * A Long in this class but a String in PhysicalPackResult, so matching hosId across the two
	 * needs a conversion.
	 */
	private Long hosId;
	private String healthCard;
	private String payType;
	/**
	 * payFee and totalPrice are separate BigDecimals; nothing here derives one from the other or
	 * checks that payFee stays within totalPrice.
	 */
	private BigDecimal payFee;
	private BigDecimal totalPrice;
	private String patientMobile;
	private String patientCardId;
	private String hosName;
	/**
	 * An Integer, unlike the Long ids elsewhere in this class, so it cannot hold values above
	 * 2147483647.
	 */
	private Integer docId;
	private String docName;
	/**
	 * A free String; this class accepts any status value.
	 */
	private String prescriptionStatue;
	private String prescribed;
	private String operName;
	/**
	 * operName and operDate are set independently, and nothing ties a date to a name.
	 */
	private Date operDate;
	/**
	 * A Long, while PatRewardResult holds patId as a String.
	 */
	private Long patId;

	public Long getPrescriptionId() {
		return prescriptionId;
	}

	public void setPrescriptionId(Long prescriptionId) {
		this.prescriptionId = prescriptionId;
	}

	public String getPrescriptionNo() {
		return prescriptionNo;
	}

	public void setPrescriptionNo(String prescriptionNo) {
		this.prescriptionNo = prescriptionNo;
	}

	public String getMedicalNo() {
		return medicalNo;
	}

	public void setMedicalNo(String medicalNo) {
		this.medicalNo = medicalNo;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getPatientAge() {
		return patientAge;
	}

	public void setPatientAge(String patientAge) {
		this.patientAge = patientAge;
	}

	public String getPatientSex() {
		return patientSex;
	}

	public void setPatientSex(String patientSex) {
		this.patientSex = patientSex;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getDiagnosedContent() {
		return diagnosedContent;
	}

	public void setDiagnosedContent(String diagnosedContent) {
		this.diagnosedContent = diagnosedContent;
	}

	public String getPatientAddress() {
		return patientAddress;
	}

	public void setPatientAddress(String patientAddress) {
		this.patientAddress = patientAddress;
	}

	public Date getPrescriptionDate() {
		return prescriptionDate;
	}

	public void setPrescriptionDate(Date prescriptionDate) {
		this.prescriptionDate = prescriptionDate;
	}

	public Long getHosId() {
		return hosId;
	}

	public void setHosId(Long hosId) {
		this.hosId = hosId;
	}

	public String getHealthCard() {
		return healthCard;
	}

	public void setHealthCard(String healthCard) {
		this.healthCard = healthCard;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public BigDecimal getPayFee() {
		return payFee;
	}

	public void setPayFee(BigDecimal payFee) {
		this.payFee = payFee;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getPatientMobile() {
		return patientMobile;
	}

	public void setPatientMobile(String patientMobile) {
		this.patientMobile = patientMobile;
	}

	public String getPatientCardId() {
		return patientCardId;
	}

	public void setPatientCardId(String patientCardId) {
		this.patientCardId = patientCardId;
	}

	public String getHosName() {
		return hosName;
	}

	public void setHosName(String hosName) {
		this.hosName = hosName;
	}

	public Integer getDocId() {
		return docId;
	}

	public void setDocId(Integer docId) {
		this.docId = docId;
	}

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public String getPrescriptionStatue() {
		return prescriptionStatue;
	}

	public void setPrescriptionStatue(String prescriptionStatue) {
		this.prescriptionStatue = prescriptionStatue;
	}

	public String getPrescribed() {
		return prescribed;
	}

	public void setPrescribed(String prescribed) {
		this.prescribed = prescribed;
	}

	public String getOperName() {
		return operName;
	}

	public void setOperName(String operName) {
		this.operName = operName;
	}

	public Date getOperDate() {
		return operDate;
	}

	public void setOperDate(Date operDate) {
		this.operDate = operDate;
	}

	public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	/**
	 * Builds the text by concatenation. String fields are wrapped in single quotes, other fields
	 * print bare through their own toString, Dates use Date.toString in the JVM's default time
	 * zone, and a null prints as the word null.
	 */
	@Override
	public String toString() {
		// For example, prescriptionId 7, prescriptionNo "A1" and a null medicalNo give
		// "PrescriptionInfoResult{prescriptionId=7, prescriptionNo='A1', medicalNo='null', ...}",
		// so a null String and the text "null" print alike. The output includes patientName,
		// patientMobile, patientCardId and healthCard verbatim, so anything that logs it records
		// those values.
		return "PrescriptionInfoResult{" +
				"prescriptionId=" + prescriptionId +
				", prescriptionNo='" + prescriptionNo + '\'' +
				", medicalNo='" + medicalNo + '\'' +
				", patientName='" + patientName + '\'' +
				", patientSex='" + patientSex + '\'' +
				", patientAge='" + patientAge + '\'' +
				", deptName='" + deptName + '\'' +
				", diagnosedContent='" + diagnosedContent + '\'' +
				", patientAddress='" + patientAddress + '\'' +
				", prescriptionDate=" + prescriptionDate +
				", hosId=" + hosId +
				", healthCard='" + healthCard + '\'' +
				", payType='" + payType + '\'' +
				", payFee=" + payFee +
				", totalPrice=" + totalPrice +
				", patientMobile='" + patientMobile + '\'' +
				", patientCardId='" + patientCardId + '\'' +
				", hosName='" + hosName + '\'' +
				", docId=" + docId +
				", docName='" + docName + '\'' +
				", prescriptionStatue='" + prescriptionStatue + '\'' +
				", prescribed='" + prescribed + '\'' +
				", operName='" + operName + '\'' +
				", operDate=" + operDate +
				", patId=" + patId +
				'}';
	}
}
