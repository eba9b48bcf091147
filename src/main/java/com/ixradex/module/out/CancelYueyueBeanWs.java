/*
 * Same two fields as CancelYueyueBean, but for appcancelyuyuews; the service string is the only
 * difference between the two classes.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 取消预约挂号 (Ws).
 */
public class CancelYueyueBeanWs extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appcancelyuyuews";
    private String patid;
    private String regid;

    public void setPatid(String patid) {
        this.patid = patid;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }
}
