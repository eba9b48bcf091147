/*
 * Holds one appointment record in which every value, times included, is a String. No parsing or
 * validation happens here, and Gson copies JSON text straight into fields whose names match the
 * keys as written.
 */
package com.ixradex.module.in;

import java.io.Serializable;

public class PhysicalExaminationResult implements Serializable{
	
	/**
	 * The id is a String here, unlike the Long ids in the other result classes.
	 */
	private String id;//id
	
    private String yyrxm;//预约人姓名
    
    /**
     * sfzh and yyrsjhm hold their values as raw text with no format check in this class.
     */
    private String sfzh;//预约人身份证号
    
    private String xb;//预约人性别
    
    private String hyzk;//婚姻状况
    
    private String yyrsjhm;//预约人手机号码
    
    /**
     * yysj and tjsj are plain strings, so ordering or comparing them as times needs a parse with
     * whatever format the source sends.
     */
    private String yysj;//预约时间
    
    private String tjsj;//体检时间
    
    private String tjtc;//体检套餐
    
    private String tjdw;//体检单位
    
    /**
     * Kept as a String rather than a boolean, so callers compare it against the exact values the
     * source sends.
     */
    private String flag;//是否生成报告
    
    private String bz;//备注
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYyrxm() {
        return yyrxm;
    }

    public void setYyrxm(String yyrxm) {
        this.yyrxm = yyrxm;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getHyzk() {
        return hyzk;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public String getYyrsjhm() {
        return yyrsjhm;
    }

    public void setYyrsjhm(String yyrsjhm) {
        this.yyrsjhm = yyrsjhm;
    }

    public String getYysj() {
        return yysj;
    }

    public void setYysj(String yysj) {
        this.yysj = yysj;
    }

    public String getTjsj() {
        return tjsj;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public String getTjtc() {
        return tjtc;
    }

    public void setTjtc(String tjtc) {
        this.tjtc = tjtc;
    }

    public String getTjdw() {
        return tjdw;
    }

    public void setTjdw(String tjdw) {
        this.tjdw = tjdw;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
