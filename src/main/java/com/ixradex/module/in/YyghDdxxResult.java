/*
 * Holds one booking order as read back: hospital, department and doctor names, qhmm, the ddzt and
 * pjzt states, booking date, the half-day flag and regid. Only ddzt and pjzt have setters, so
 * those two states are the only ones a caller can change in place.
 */
package com.ixradex.module.in;

/**
 * 预约订单; ddzt 0 = valid, sxwbz "0" = morning.
 */
public class YyghDdxxResult {
    private String yymc;
    private String ksmc;
    private String ysxm;
    private String qhmm;
    /**
     * Short rather than short, so a missing state reads as null, and unboxing it to compare with 0
     * would then throw.
     */
    private Short ddzt;
    private String yyrq;
    private String sxwbz;
    private Short pjzt;
    /** 预约号（病人挂号ID）, as the booking gave it. */
    private String regid;

    public String getYymc() {
        return yymc;
    }

    public String getKsmc() {
        return ksmc;
    }

    public String getYsxm() {
        return ysxm;
    }

    public String getQhmm() {
        return qhmm;
    }

    public Short getDdzt() {
        return ddzt;
    }

    public void setDdzt(Short ddzt) {
        this.ddzt = ddzt;
    }

    public String getYyrq() {
        return yyrq;
    }

    public String getSxwbz() {
        return sxwbz;
    }

    public Short getPjzt() {
        return pjzt;
    }

    public void setPjzt(Short pjzt) {
        this.pjzt = pjzt;
    }

    public String getRegid() {
        return regid;
    }
}
