/*
 * Request body for a captcha: service defaults to appcaptchav2 and can be replaced with
 * setService. Only type is private with a setter; ctype, mobileno, numid and patid are public and
 * set directly.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 验证码: sent to mobileno for what type names.
 */
public class CaptchaBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appcaptchav2";
    private String type;
    public String ctype;
    public String mobileno;
    public String numid;
    public String patid;

    public void setService(String service) {
        this.service = service;
    }

    public void setType(String type) {
        this.type = type;
    }
}
