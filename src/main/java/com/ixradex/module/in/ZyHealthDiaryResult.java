/*
 * Holds one health reading: its id, registration time, the two values data1 and data2, and
 * checkType, all through getters only. The values are strings, so a caller must parse them before
 * comparing or charting.
 */
package com.ixradex.module.in;

import java.util.Date;

/**
 * 健康数据: one reading; checkType "0" before a meal.
 */
public class ZyHealthDiaryResult {
    private Long healthId;
    private Date regDate;
    private String data1;
    private String data2;
    private String checkType;

    public Long getHealthId() {
        return healthId;
    }

    public Date getRegDate() {
        return regDate;
    }

    public String getData1() {
        return data1;
    }

    public String getData2() {
        return data2;
    }

    public String getCheckType() {
        return checkType;
    }
}
