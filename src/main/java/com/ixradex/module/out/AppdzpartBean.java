/*
 * Request body for the appdzpartlist service, carrying only sex, which stays null until setSex is
 * called.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 导诊部位 for a sex ("1" male, "2" female).
 */
public class AppdzpartBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appdzpartlist";
    private String sex;

    public void setSex(String sex) {
        this.sex = sex;
    }
}
