/*
 * Holds one guide record as a mutable Serializable bean of nullable fields. Every accessor returns
 * or stores its field directly except getSymDate, which fills an empty symDate from patDate on
 * first read and keeps the result, so the two fields are linked only through that getter. The
 * fixed serialVersionUID of 1 keeps earlier serialized copies loadable after compatible field
 * changes.
 */
package com.ixradex.module.in;

import android.text.TextUtils;

import com.ixradex.utile.DateUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Descripttion 引导信息
 */
public class GhGuideResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long guideId;
    private Long patId;
    private Long partId;
    private String partName;
    private Long symId;
    private String symName;
    /**
     * Kept as text; when it is null or empty, getSymDate derives it from patDate.
     */
    private String symDate;
    private String guidRemark;
    /**
     * Status and type are nullable Shorts; this class defines no set of allowed values for them.
     */
    private Short guideStatue;
    private Short guideType;
    private String symImage;
    private String guideResult;
    /**
     * Source for symDate when that field is empty; changing it later does not update a symDate
     * that has already been filled in.
     */
    private Date patDate;
    private String checkType;
    /**
     * The order identifiers use mixed types: outOrderId is a String, while checkOrderId,
     * hosOrderId and orderId are Long.
     */
    private Long checkOrderId;
    private String patAddress;
    private String outOrderId;
    private Long hosOrderId;
    private Long orderId;
    private Long teamId;
    private Long docId;
    private String docName;
    /**
     * Typed as Integer here, while the hospital id in the team and news results is a String, so
     * comparing across them needs a conversion.
     */
    private Integer hosId;
    private String hosName;
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Long getGuideId() {
        return guideId;
    }

    public void setGuideId(Long guideId) {
        this.guideId = guideId;
    }

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public Long getSymId() {
        return symId;
    }

    public void setSymId(Long symId) {
        this.symId = symId;
    }

    public String getSymName() {
        return symName;
    }

    public void setSymName(String symName) {
        this.symName = symName;
    }

    public String getSymDate() {
        // TextUtils.isEmpty treats null and a zero-length string alike, so either one triggers the
        // fallback.
        if(TextUtils.isEmpty(symDate)){
            // Writes back into the field, so a read changes the object: after the first call the
            // formatted patDate stays, and later writes to patDate are not reflected until symDate
            // is set to null or empty again.
            symDate=	DateUtil.getTimeYMDNoLine(patDate);
        }
        return symDate;
    }

    /**
     * Setting null or an empty string turns the patDate fallback back on for the next read.
     */
    public void setSymDate(String symDate) {
        this.symDate = symDate;
    }

    public String getGuidRemark() {
        return guidRemark;
    }

    public void setGuidRemark(String guidRemark) {
        this.guidRemark = guidRemark;
    }

    public Short getGuideStatue() {
        return guideStatue;
    }

    public void setGuideStatue(Short guideStatue) {
        this.guideStatue = guideStatue;
    }

    public String getSymImage() {
        return symImage;
    }

    public void setSymImage(String symImage) {
        this.symImage = symImage;
    }

    public String getGuideResult() {
        return guideResult;
    }

    public void setGuideResult(String guideResult) {
        this.guideResult = guideResult;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public Short getGuideType() {
        return guideType;
    }

    public void setGuideType(Short guideType) {
        this.guideType = guideType;
    }

    public Date getPatDate() {
        return patDate;
    }

    public void setPatDate(Date patDate) {
        this.patDate = patDate;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public Long getCheckOrderId() {
        return checkOrderId;
    }

    public void setCheckOrderId(Long checkOrderId) {
        this.checkOrderId = checkOrderId;
    }

    public String getPatAddress() {
        return patAddress;
    }

    public void setPatAddress(String patAddress) {
        this.patAddress = patAddress;
    }

    public Long getHosOrderId() {
        return hosOrderId;
    }

    public void setHosOrderId(Long hosOrderId) {
        this.hosOrderId = hosOrderId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public Integer getHosId() {
        return hosId;
    }

    public void setHosId(Integer hosId) {
        this.hosId = hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }
}
