/*
 * Holds one recharge or spending entry: the way, the amount kept as text in count, and its time,
 * all read through getters only.
 */
package com.ixradex.module.in;

import java.util.Date;

/**
 * 充值/消费记录.
 */
public class PatRechargeRecordResult {
    private String way;
    private String count;
    private Date time;

    public String getWay() {
        return way;
    }

    public String getCount() {
        return count;
    }

    public Date getTime() {
        return time;
    }
}
