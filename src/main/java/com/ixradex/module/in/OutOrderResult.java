/*
 * Holds one record of ids, a date, an address, a name and a remark, with plain accessors and no
 * mapping annotations. A name-based mapper must therefore see keys spelled exactly as the field
 * names, and every field stays null until set.
 */
package com.ixradex.module.in;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class OutOrderResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The ids are Long wrappers and may be null; unboxing one into a long throws
	 * NullPointerException.
	 */
	private Long outOrderId;

	private Long docId;

	private Date outDate;

	private String outAddress;

	private Long patId;
	    
	private String docName;
	   
	private String docRemark;

	/**
	 * Static accessor for the fixed stream identity.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public Long getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(Long outOrderId) {
		this.outOrderId = outOrderId;
	}

	public Long getDocId() {
		return docId;
	}

	public void setDocId(Long docId) {
		this.docId = docId;
	}

	public Date getOutDate() {
		return outDate;
	}

	public void setOutDate(Date outDate) {
		this.outDate = outDate;
	}

	public String getOutAddress() {
		return outAddress;
	}

	public void setOutAddress(String outAddress) {
		this.outAddress = outAddress;
	}

	public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public String getDocRemark() {
		return docRemark;
	}

	public void setDocRemark(String docRemark) {
		this.docRemark = docRemark;
	}

}
