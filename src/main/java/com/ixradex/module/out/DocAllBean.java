/*
 * Request body shared by several services. The other fields describe the patient, team, hospital
 * and doctor, the body part and symptom with their ids and names, an address, dates, checkType and
 * an image; each has only a setter, and any left unset stays null.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 导诊/转诊/检查的申请: one body for the four services its callers set.
 */
public class DocAllBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    /**
     * No default, unlike the other beans here, which fix their service in the field initializer,
     * so a caller must call setService before sending or the body names no service.
     */
    public String service;
    /**
     * The Long ids are boxed, so an id that is never set stays null rather than 0.
     */
    private Long patId;
    private String guidRemark;
    private String patDateTime;
    private Long teamId;
    private String hosId;
    private String hosName;
    private String docId;
    private String docName;
    private Long partId;
    private String partName;
    private Long symId;
    private String symName;
    private String patAddress;
    private String symDate;
    private String checkType;
    private String symImage;

    public void setService(String service) {
        this.service = service;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setGuidRemark(String guidRemark) {
        this.guidRemark = guidRemark;
    }

    public void setPatDateTime(String patDateTime) {
        this.patDateTime = patDateTime;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setSymId(Long symId) {
        this.symId = symId;
    }

    public void setSymName(String symName) {
        this.symName = symName;
    }

    public void setPatAddress(String patAddress) {
        this.patAddress = patAddress;
    }

    public void setSymDate(String symDate) {
        this.symDate = symDate;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setSymImage(String symImage) {
        this.symImage = symImage;
    }
}
