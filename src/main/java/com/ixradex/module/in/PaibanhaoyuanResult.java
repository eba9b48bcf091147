/*
 * Holds one numbered slot as read back: its id, number, date and state as text, plus patid. Only
 * patid has a setter, so it is the one value a caller can change after reading.
 */
package com.ixradex.module.in;

import java.io.Serializable;

/**
 * 号源: one numbered slot of a schedule.
 */
public class PaibanhaoyuanResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private String numid;
    private String numno;
    private String numdate;
    private String numstate;
    /**
     * Boxed Long, so it may be null, and unboxing it unchecked would throw.
     */
    private Long patid;

    public String getNumid() {
        return numid;
    }

    public String getNumno() {
        return numno;
    }

    public String getNumdate() {
        return numdate;
    }

    public String getNumstate() {
        return numstate;
    }

    public Long getPatid() {
        return patid;
    }

    public void setPatid(Long patid) {
        this.patid = patid;
    }
}
