/*
 * Carries one record of doctor details as plain mutable fields, each with its own getter and
 * setter and no checks, so any value, null included, is stored and returned unchanged. Every field
 * is a reference type and starts null. toString joins the fields into one line. There is no equals
 * or hashCode, so two instances holding identical values compare by identity only and are distinct
 * keys in sets and maps.
 */
package com.ixradex.module.in;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape; adding
 * or removing a field changes it, and streams written before the change no longer deserialize.
 */
public class YyghYyysResult implements Serializable {
    // 医生信息
    private Integer ysid;
    private String yyid;
    private String hisysid;
    private String ysxm;
    private String ysxb;
    private String ysjs;//介绍
    private String yszc;
    private String ysxl;
    private String ysjl;
    /**
     * Boxed Short: it reads null when unset, and unboxing that null into a short throws
     * NullPointerException.
     */
    private Short yszt;
    /**
     * Mutable Date; getGxsj and setGxsj pass the same instance through, so changing that instance
     * elsewhere also changes this object.
     */
    private Date gxsj;
    private Integer xsxh;
    private String srm;
    /**
     * faceImage is the one field that toString leaves out, so two objects that differ only here
     * print identically.
     */
    private String faceImage;
    private String goodat;//擅长
    private String bookCount;
    private String idCardType;
    private String idCard;
    private String isRecommend;
    private String yszpwjm;
    private String ystp;
    private String qrcodeUrl;
    /**
     * Boxed like ysid and xsxh, so any code that sorts or compares on it must handle null.
     */
    private Integer yyysOrder;
    private String zzsj;
    private String isTop;

    /**
     * Explicit no-arg constructor that sets nothing, so every field starts null until a setter or
     * reflective field access fills it.
     */
    public YyghYyysResult() {
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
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

    public String getYsjs() {
        return ysjs;
    }

    public void setYsjs(String ysjs) {
        this.ysjs = ysjs;
    }

    public String getYsxb() {
        return ysxb;
    }

    public void setYsxb(String ysxb) {
        this.ysxb = ysxb;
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

    public Short getYszt() {
        return yszt;
    }

    public void setYszt(Short yszt) {
        this.yszt = yszt;
    }

    public String getYsjl() {
        return ysjl;
    }

    public void setYsjl(String ysjl) {
        this.ysjl = ysjl;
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

    public Integer getYyysOrder() {
        return yyysOrder;
    }

    public void setYyysOrder(Integer yyysOrder) {
        this.yyysOrder = yyysOrder;
    }

    public String getZzsj() {
        return zzsj;
    }

    public void setZzsj(String zzsj) {
        this.zzsj = zzsj;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order. String fields are wrapped in single quotes, while
        // the Integer, Short and Date fields are not. A null prints as null, or as 'null' when it
        // is quoted. With ysid=7, yyid="H1" and nothing else set, the output begins
        // YyghYyysResult{ysid=7, yyid='H1', hisysid='null', and gxsj shows the default Date text.
        return "YyghYyysResult{" +
                "ysid=" + ysid +
                ", yyid='" + yyid + '\'' +
                ", hisysid='" + hisysid + '\'' +
                ", ysxm='" + ysxm + '\'' +
                ", ysxb='" + ysxb + '\'' +
                ", ysjs='" + ysjs + '\'' +
                ", yszc='" + yszc + '\'' +
                ", ysxl='" + ysxl + '\'' +
                ", ysjl='" + ysjl + '\'' +
                ", yszt=" + yszt +
                ", gxsj=" + gxsj +
                ", xsxh=" + xsxh +
                ", srm='" + srm + '\'' +
                ", goodat='" + goodat + '\'' +
                ", bookCount='" + bookCount + '\'' +
                ", idCardType='" + idCardType + '\'' +
                ", idCard='" + idCard + '\'' +
                ", isRecommend='" + isRecommend + '\'' +
                ", yszpwjm='" + yszpwjm + '\'' +
                ", ystp='" + ystp + '\'' +
                ", qrcodeUrl='" + qrcodeUrl + '\'' +
                ", yyysOrder=" + yyysOrder +
                ", zzsj='" + zzsj + '\'' +
                ", isTop='" + isTop + '\'' +
                '}';
    }
}
