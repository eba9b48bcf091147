/*
 * Serializable record of one schedule entry with plain accessors. The counts and status fields are
 * primitive ints, so a value that was never set reads as 0 and cannot be told apart from a real 0.
 * Identifier and text fields are Strings or a boxed Long and may be null. The accessors for wspbzt
 * and wssyhy sit at the end of the class rather than beside their siblings.
 */
package com.ixradex.module.in;

import java.io.Serializable;

public class DocSchemeResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private String yypbid;
    private String ysxm;
    private String yszc;
    private String hyrq;
    /**
     * Primitive int: an absent value becomes 0 after deserialization and never null.
     */
    private int xqxh;
    private int swhy;
    private int xwhy;
    private int swsyhy;
    private int xwsyhy;
    /**
     * Pairs with swsyhy and xwsyhy and, like them, defaults to 0 when not set.
     */
    private int wssyhy;
    /**
     * Held as an int, so it has no fractional part.
     */
    private int ghf;
    private int swpbzt;//上午排班状态
    private int xwpbzt;//下午排班状态
    /**
     * Sits beside swpbzt and xwpbzt and defaults to 0 when not set.
     */
    private int wspbzt;
    private String ysid;
    private String ksid;
    private String ksmc;
    private int swdsfs;
    private int xwdsfs;
    private String qhdz;
    private String ysxb;
    private String yymc;
    private String yyid;
    /**
     * score and count are Strings, so sorting or arithmetic on them requires parsing first; for
     * example "10" sorts before "9" as text.
     */
    private String score;
    private String count;
    /**
     * The only boxed number in the class, so it is the only numeric field that can be null.
     */
    private Long pbid;

    public Long getPbid() {
        return pbid;
    }

    public void setPbid(Long pbid) {
        this.pbid = pbid;
    }

    public String getYypbid() {
        return yypbid;
    }

    public void setYypbid(String yypbid) {
        this.yypbid = yypbid;
    }

    public String getYsxm() {
        return ysxm;
    }

    public void setYsxm(String ysxm) {
        this.ysxm = ysxm;
    }

    public String getYszc() {
        return yszc;
    }

    public void setYszc(String yszc) {
        this.yszc = yszc;
    }

    public String getHyrq() {
        return hyrq;
    }

    public void setHyrq(String hyrq) {
        this.hyrq = hyrq;
    }

    public int getXqxh() {
        return xqxh;
    }

    public void setXqxh(int xqxh) {
        this.xqxh = xqxh;
    }

    public int getSwhy() {
        return swhy;
    }

    public void setSwhy(int swhy) {
        this.swhy = swhy;
    }

    public int getXwhy() {
        return xwhy;
    }

    public void setXwhy(int xwhy) {
        this.xwhy = xwhy;
    }

    public int getSwsyhy() {
        return swsyhy;
    }

    public void setSwsyhy(int swsyhy) {
        this.swsyhy = swsyhy;
    }

    public int getXwsyhy() {
        return xwsyhy;
    }

    public void setXwsyhy(int xwsyhy) {
        this.xwsyhy = xwsyhy;
    }

    public int getGhf() {
        return ghf;
    }

    public void setGhf(int ghf) {
        this.ghf = ghf;
    }

    public int getSwpbzt() {
        return swpbzt;
    }

    public void setSwpbzt(int swpbzt) {
        this.swpbzt = swpbzt;
    }

    public int getXwpbzt() {
        return xwpbzt;
    }

    public void setXwpbzt(int xwpbzt) {
        this.xwpbzt = xwpbzt;
    }

    public String getYsid() {
        return ysid;
    }

    public void setYsid(String ysid) {
        this.ysid = ysid;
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

    public int getSwdsfs() {
        return swdsfs;
    }

    public void setSwdsfs(int swdsfs) {
        this.swdsfs = swdsfs;
    }

    public int getXwdsfs() {
        return xwdsfs;
    }

    public void setXwdsfs(int xwdsfs) {
        this.xwdsfs = xwdsfs;
    }

    public String getQhdz() {
        return qhdz;
    }

    public void setQhdz(String qhdz) {
        this.qhdz = qhdz;
    }

    public String getYsxb() {
        return ysxb;
    }

    public void setYsxb(String ysxb) {
        this.ysxb = ysxb;
    }

    public String getYymc() {
        return yymc;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }

    public String getYyid() {
        return yyid;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getWspbzt() {
        return wspbzt;
    }

    public void setWspbzt(int wspbzt) {
        this.wspbzt = wspbzt;
    }

    public int getWssyhy() {
        return wssyhy;
    }

    public void setWssyhy(int wssyhy) {
        this.wssyhy = wssyhy;
    }

    /**
     * Static accessor for the serialization constant declared at the top of the class.
     */
    public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
