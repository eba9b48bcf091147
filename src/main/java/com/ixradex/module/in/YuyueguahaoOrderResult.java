/*
 * Holds one booking order as listed: hospital name, when it was ordered and the visit date, all
 * read through getters only.
 */
package com.ixradex.module.in;

import java.util.Date;

/**
 * 预约挂号订单.
 */
public class YuyueguahaoOrderResult {
    private String hosname;
    private Date ordertime;
    private Date visitdate;

    public String getHosname() {
        return hosname;
    }

    public Date getOrdertime() {
        return ordertime;
    }

    public Date getVisitdate() {
        return visitdate;
    }
}
