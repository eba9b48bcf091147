/*
 * Models one message record. It carries source and target user ids, doctor and patient details,
 * content with a type and length, sent and received times, a status and an unread counter. Four
 * public fields at the end hold send-side state with no accessors. The only method with logic is
 * isDoc, which derives the sender side from msgSource. Every other member is a plain accessor with
 * no validation.
 */
package com.ixradex.module.in;

import java.io.Serializable;
import java.util.Date;

public class UserMessageVoResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String TYPE_TXT = "T";
    public static final String TYPE_IAMGE = "P";
    public static final String TYPE_VICO = "A";
    private Long msgId;
    private String msgSource;
    private Long sourceUserId;
    private Long targetUserId;
    private String hosId;
    /**
     * did is a Long and docId is an Integer. They are separate fields, and no accessor converts or
     * copies between them.
     */
    private Long did;
    private Integer docId;
    private String docName;
    private String docFaceUrl;
    private String msgType;
    private String msgContent;
    private Integer msgLength;
    /**
     * Both Dates are stored and returned as the same instances, so mutating a returned Date
     * changes this record too.
     */
    private Date sentTime;
    private Date recTime;
    private String mStatus;
    private Long patId;
    private String patName;//患者姓名
    private String patFaceUrl;
    private String patSex;//就诊人性别
    private Integer patAge;//就诊年龄
    private String cityAreaId;//区域ID
    /**
     * Primitive int, so a record with no count set reads 0.
     */
    private int unreadCount;

    public boolean isDoc() {
        // Calling equals on the literal means a null msgSource gives false instead of throwing.
        // The match is exact and case-sensitive, so "d" or " D" also give false.
        return "D".equals(msgSource);
    }

    public Integer getMsgLength() {
        return msgLength;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocFaceUrl() {
        return docFaceUrl;
    }

    public void setDocFaceUrl(String docFaceUrl) {
        this.docFaceUrl = docFaceUrl;
    }

    public void setMsgLength(Integer msgLength) {
        this.msgLength = msgLength;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }


    public String getPatFaceUrl() {
        return patFaceUrl;
    }

    public void setPatFaceUrl(String patFaceUrl) {
        this.patFaceUrl = patFaceUrl;
    }

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public String getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(String msgSource) {
        this.msgSource = msgSource;
    }

    public Long getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(Long sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public Long getDid() {
        return did;
    }

    public void setDid(Long did) {
        this.did = did;
    }

    public Integer getDocId() {
        return docId;
    }

    public void setDocId(Integer docId) {
        this.docId = docId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public Date getSentTime() {
        return sentTime;
    }

    public void setSentTime(Date sentTime) {
        this.sentTime = sentTime;
    }

    public Date getRecTime() {
        return recTime;
    }

    public void setRecTime(Date recTime) {
        this.recTime = recTime;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getPatSex() {
        return patSex;
    }

    public void setPatSex(String patSex) {
        this.patSex = patSex;
    }

    public Integer getPatAge() {
        return patAge;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public String getCityAreaId() {
        return cityAreaId;
    }

    public void setCityAreaId(String cityAreaId) {
        this.cityAreaId = cityAreaId;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * These are public fields with no getters or setters. Code or tools that go through bean
     * accessors alone never see them. Defaults are 0 for sendType, null for the two strings and
     * false for is7NError.
     */
    public int sendType;
    public String sendId;//图片或语音文件的mediaid
    public String localityPath;//图片或语音本地路径
    public boolean is7NError;//上传到7牛是否失败

}
