/*
 * Holds a fuller doctor record than YyghYyysResult. It has most of the same doctor fields but no
 * faceImage, yyysOrder, zzsj or isTop, and adds yyjc and yymc, the department fields ksid, ksmc
 * and docPatStatus, docFavId, six Integer counters, four rate values and a list of DocSchemeResult
 * entries. Each field has a plain getter and setter with no checks, and no field is derived from
 * another, so callers must fill each one themselves. Only did is primitive. There is no toString,
 * equals or hashCode, so instances print as class name plus hash and compare by identity.
 */
package com.ixradex.module.in;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class YyghYyysVoV2Result implements Serializable {
    /**
     * Pinned to 1L, so Java serialization keeps accepting streams written before compatible edits,
     * such as adding a field. Incompatible edits, such as changing a field's type, still fail on
     * read.
     */
    private static final long serialVersionUID = 1L;
    // 医生信息
    private Integer ysid;
    private String yyid;
    private String yyjc;
    private String yymc;
    private String hisysid;
    private String ysxm;
    private String ysxb;
    private String ysjs;
    private String yszc;
    private String ysxl;
    private String ysjl;
    /**
     * Boxed Short: null when unset, and unboxing it into a short throws NullPointerException.
     */
    private Short yszt;
    /**
     * Mutable Date; the getter and setter share the caller's instance rather than copying it.
     */
    private Date gxsj;
    private Integer xsxh;
    private String srm;
    private String goodat;
    private String bookCount;
    private String idCardType;
    private String idCard;
    private String isRecommend;
    private String yszpwjm;
    private String ystp;
    private String qrcodeUrl;
    //医生科室属性
    private String ksid;
    private String ksmc;
    private String docPatStatus;

    //医生收藏
    private Long docFavId;

    //统计
    private Integer patientCount;
    /**
     * The counters from patientCount through orderCount are boxed, so an unset count reads as null
     * rather than 0. Adding counts together in int arithmetic throws NullPointerException unless
     * each one is null-checked first.
     */
    private Integer applyCount;
    private Integer articleCount;
    private Integer messageCount;

    private Integer consultCount;
    private Integer orderCount;

    /**
     * The only primitive field. It defaults to 0 and getDid never returns null, so a stored 0
     * cannot be told apart from a value that was never set.
     */
    private long did;

    // 评分
    private Integer rateManner;
    /**
     * Like rateManner above, rateEffect, rateCost and rateCount are boxed and have no range check;
     * their setters accept any Integer, negatives and null included.
     */
    private Integer rateEffect;
    private Integer rateCost;
    private Integer rateCount;

    // 医生排班列表
    private List<DocSchemeResult> pbxxList;



    public String getDocPatStatus() {
        return docPatStatus;
    }

    public void setDocPatStatus(String docPatStatus) {
        this.docPatStatus = docPatStatus;
    }

    public Integer getYsid() {
        return ysid;
    }

    public void setYsid(Integer ysid) {
        this.ysid = ysid;
    }

    public String getYyid() {
        return yyid;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
    }

    public String getHisysid() {
        return hisysid;
    }

    public void setHisysid(String hisysid) {
        this.hisysid = hisysid;
    }

    public String getYsxm() {
        return ysxm;
    }

    public void setYsxm(String ysxm) {
        this.ysxm = ysxm;
    }

    public String getYsxb() {
        return ysxb;
    }

    public void setYsxb(String ysxb) {
        this.ysxb = ysxb;
    }

    public String getYsjs() {
        return ysjs;
    }

    public void setYsjs(String ysjs) {
        this.ysjs = ysjs;
    }

    public String getYszc() {
        return yszc;
    }

    public void setYszc(String yszc) {
        this.yszc = yszc;
    }

    public String getYsxl() {
        return ysxl;
    }

    public void setYsxl(String ysxl) {
        this.ysxl = ysxl;
    }

    public String getYsjl() {
        return ysjl;
    }

    public void setYsjl(String ysjl) {
        this.ysjl = ysjl;
    }

    public Short getYszt() {
        return yszt;
    }

    public void setYszt(Short yszt) {
        this.yszt = yszt;
    }

    public Date getGxsj() {
        return gxsj;
    }

    public void setGxsj(Date gxsj) {
        this.gxsj = gxsj;
    }

    public Integer getXsxh() {
        return xsxh;
    }

    public void setXsxh(Integer xsxh) {
        this.xsxh = xsxh;
    }

    public String getSrm() {
        return srm;
    }

    public void setSrm(String srm) {
        this.srm = srm;
    }

    public String getGoodat() {
        return goodat;
    }

    public void setGoodat(String goodat) {
        this.goodat = goodat;
    }

    public String getBookCount() {
        return bookCount;
    }

    public void setBookCount(String bookCount) {
        this.bookCount = bookCount;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getYszpwjm() {
        return yszpwjm;
    }

    public void setYszpwjm(String yszpwjm) {
        this.yszpwjm = yszpwjm;
    }

    public String getYstp() {
        return ystp;
    }

    public void setYstp(String ystp) {
        this.ystp = ystp;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getYymc() {
        return yymc;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }

    public String getKsid() {
        return ksid;
    }

    public void setKsid(String ksid) {
        this.ksid = ksid;
    }

    public String getKsmc() {
        return ksmc;
    }

    public void setKsmc(String ksmc) {
        this.ksmc = ksmc;
    }

    public Long getDocFavId() {
        return docFavId;
    }

    public void setDocFavId(Long docFavId) {
        this.docFavId = docFavId;
    }

    public Integer getPatientCount() {
        return patientCount;
    }

    public void setPatientCount(Integer patientCount) {
        this.patientCount = patientCount;
    }

    public Integer getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(Integer applyCount) {
        this.applyCount = applyCount;
    }

    public Integer getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(Integer articleCount) {
        this.articleCount = articleCount;
    }

    public Integer getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(Integer messageCount) {
        this.messageCount = messageCount;
    }

    public Integer getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(Integer consultCount) {
        this.consultCount = consultCount;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Returns the primitive directly, so no unboxing step can throw here, unlike the Integer
     * getters.
     */
    public long getDid() {
        return did;
    }

    public void setDid(long did) {
        this.did = did;
    }


    public Integer getRateManner() {
        return rateManner;
    }

    public void setRateManner(Integer rateManner) {
        this.rateManner = rateManner;
    }


    public Integer getRateEffect() {
        return rateEffect;
    }

    public void setRateEffect(Integer rateEffect) {
        this.rateEffect = rateEffect;
    }


    public Integer getRateCost() {
        return rateCost;
    }

    public void setRateCost(Integer rateCost) {
        this.rateCost = rateCost;
    }


    public Integer getRateCount() {
        return rateCount;
    }

    public void setRateCount(Integer rateCount) {
        this.rateCount = rateCount;
    }

    /**
     * Static accessor for the constant. Gson skips static fields by default, so serialVersionUID
     * never appears in JSON output.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getYyjc() {
        return yyjc;
    }

    public void setYyjc(String yyjc) {
        this.yyjc = yyjc;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object; it is null until setPbxxList is called.
     */
    public List<DocSchemeResult> getPbxxList() {
        return pbxxList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible here as well.
     */
    public void setPbxxList(List<DocSchemeResult> pbxxList) {
        this.pbxxList = pbxxList;
    }
}
