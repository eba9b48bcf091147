/*
 * Holds one hospital record as a large mutable Serializable bean with no annotations and no logic:
 * every getter returns its field and every setter stores its argument. Without @SerializedName,
 * any reflective JSON binding matches keys to the Java field names exactly, so renaming a field
 * such as report_addr changes the key it reads. Nothing links related fields to each other, for
 * example an area id to its name or a rating to rateCount.
 */
package com.ixradex.module.in;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure, and changing
 * any field stops copies serialized before the change from being read back.
 */
public class HospitalListResult implements Serializable{
    /**
     * The coded fields from yyid to yybm are Strings, except gxsj, a Date, yyzt, a Short, and
     * xsxh, an Integer; each of them is nullable.
     */
    private String yyid;
    private String yymc;
    private String yyjc;
    private String yyms;
    private String yydz;
    private String yydj;
    private String yyxz;
    private String yylb;
    private String gkdh;
    private String gwdz;
    private Date gxsj;
    private Short yyzt;
    private Integer xsxh;
    private String srm;
    private String yybm;
    /**
     * isCmcc is text rather than a boolean, so callers compare its string value.
     */
    private String isCmcc;
    /**
     * jrsj and gxsj are mutable java.util.Date objects, and their getters return the stored
     * instance itself, so changes made through a returned Date also change this record.
     */
    private Date jrsj;
    private String spHosId;
    private String spId;
    private String apiType;
    /**
     * Area data comes as three id and name pairs, for city, province and region; each value is
     * stored separately and set independently.
     */
    private String cityAreaId;
    private String cityAreaName;
    private String provinceAreaId;
    private String provinceAreaName;
    private String regionAreaId;
    private String regionAreaName;
    private String yytp;
    /**
     * bookCount is a String, so it must be parsed before any numeric use.
     */
    private String bookCount;
    private String treebearId;
    /**
     * The underscore names carry over into getReport_addr and getReport_list_addr, so bean-style
     * tools see these properties as report_addr and report_list_addr.
     */
    private String report_addr;
    private String report_list_addr;
    /**
     * The four ratings are nullable Doubles and rateCount is a nullable Integer; auto-unboxing any
     * of them while it is null throws NullPointerException.
     */
    private Double hosRate;
    private Double rateManner;
    private Double rateEffect;
    private Double rateCost;
    private Integer rateCount;
    private YyghYyxxFsResult fs;
    /**
     * favHosId is a nullable Long, so a missing value reads back as null rather than zero.
     */
    private Long favHosId;
    /**
     * yydjmc and yyxzmc are separate String fields beside yydj and yyxz; no code here derives one
     * from the other.
     */
    private String yydjmc;
    private String yyxzmc;

    public String getReport_addr() {
        return report_addr;
    }

    public void setReport_addr(String report_addr) {
        this.report_addr = report_addr;
    }

    public String getReport_list_addr() {
        return report_list_addr;
    }

    public void setReport_list_addr(String report_list_addr) {
        this.report_list_addr = report_list_addr;
    }

    public String getYyid() {
        return yyid;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
    }

    public String getYymc() {
        return yymc;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }

    public String getYyjc() {
        return yyjc;
    }

    public void setYyjc(String yyjc) {
        this.yyjc = yyjc;
    }

    public String getYyms() {
        return yyms;
    }

    public void setYyms(String yyms) {
        this.yyms = yyms;
    }

    public String getYydz() {
        return yydz;
    }

    public void setYydz(String yydz) {
        this.yydz = yydz;
    }

    public String getYydj() {
        return yydj;
    }

    public void setYydj(String yydj) {
        this.yydj = yydj;
    }

    public String getYyxz() {
        return yyxz;
    }

    public void setYyxz(String yyxz) {
        this.yyxz = yyxz;
    }

    public String getYylb() {
        return yylb;
    }

    public void setYylb(String yylb) {
        this.yylb = yylb;
    }

    public String getGkdh() {
        return gkdh;
    }

    public void setGkdh(String gkdh) {
        this.gkdh = gkdh;
    }

    public String getGwdz() {
        return gwdz;
    }

    public void setGwdz(String gwdz) {
        this.gwdz = gwdz;
    }

    public Date getGxsj() {
        return gxsj;
    }

    public void setGxsj(Date gxsj) {
        this.gxsj = gxsj;
    }

    public Short getYyzt() {
        return yyzt;
    }

    public void setYyzt(Short yyzt) {
        this.yyzt = yyzt;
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

    public String getYybm() {
        return yybm;
    }

    public void setYybm(String yybm) {
        this.yybm = yybm;
    }

    public String getIsCmcc() {
        return isCmcc;
    }

    public void setIsCmcc(String isCmcc) {
        this.isCmcc = isCmcc;
    }

    public Date getJrsj() {
        return jrsj;
    }

    public void setJrsj(Date jrsj) {
        this.jrsj = jrsj;
    }

    public String getSpHosId() {
        return spHosId;
    }

    public void setSpHosId(String spHosId) {
        this.spHosId = spHosId;
    }

    public String getSpId() {
        return spId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public String getApiType() {
        return apiType;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }

    public String getCityAreaId() {
        return cityAreaId;
    }

    public void setCityAreaId(String cityAreaId) {
        this.cityAreaId = cityAreaId;
    }

    public String getProvinceAreaId() {
        return provinceAreaId;
    }

    public void setProvinceAreaId(String provinceAreaId) {
        this.provinceAreaId = provinceAreaId;
    }

    public String getRegionAreaId() {
        return regionAreaId;
    }

    public void setRegionAreaId(String regionAreaId) {
        this.regionAreaId = regionAreaId;
    }

    public String getYytp() {
        return yytp;
    }

    public void setYytp(String yytp) {
        this.yytp = yytp;
    }

    public String getBookCount() {
        return bookCount;
    }

    public void setBookCount(String bookCount) {
        this.bookCount = bookCount;
    }

    public String getTreebearId() {
        return treebearId;
    }

    public void setTreebearId(String treebearId) {
        this.treebearId = treebearId;
    }

    /**
     * Returned as stored, with no rounding and no default for a missing rating.
     */
    public Double getHosRate() {
        return hosRate;
    }

    public void setHosRate(Double hosRate) {
        this.hosRate = hosRate;
    }

    public YyghYyxxFsResult getFs() {
        return fs;
    }

    public void setFs(YyghYyxxFsResult fs) {
        this.fs = fs;
    }

    public Long getFavHosId() {
        return favHosId;
    }

    public void setFavHosId(Long favHosId) {
        this.favHosId = favHosId;
    }

    public String getCityAreaName() {
        return cityAreaName;
    }

    public void setCityAreaName(String cityAreaName) {
        this.cityAreaName = cityAreaName;
    }

    public String getProvinceAreaName() {
        return provinceAreaName;
    }

    public void setProvinceAreaName(String provinceAreaName) {
        this.provinceAreaName = provinceAreaName;
    }

    public String getRegionAreaName() {
        return regionAreaName;
    }

    public void setRegionAreaName(String regionAreaName) {
        this.regionAreaName = regionAreaName;
    }

    public Double getRateManner() {
        return rateManner;
    }

    public void setRateManner(Double rateManner) {
        this.rateManner = rateManner;
    }

    public Double getRateEffect() {
        return rateEffect;
    }

    public void setRateEffect(Double rateEffect) {
        this.rateEffect = rateEffect;
    }

    public Double getRateCost() {
        return rateCost;
    }

    public void setRateCost(Double rateCost) {
        this.rateCost = rateCost;
    }

    /**
     * Nothing checks that rateCount is zero when the rate fields are null, or the reverse.
     */
    public Integer getRateCount() {
        return rateCount;
    }

    public void setRateCount(Integer rateCount) {
        this.rateCount = rateCount;
    }

    /**
     * Read and written apart from yydj; setting one leaves the other unchanged.
     */
    public String getYydjmc() {
        return yydjmc;
    }

    public void setYydjmc(String yydjmc) {
        this.yydjmc = yydjmc;
    }

    public String getYyxzmc() {
        return yyxzmc;
    }

    public void setYyxzmc(String yyxzmc) {
        this.yyxzmc = yyxzmc;
    }
}
