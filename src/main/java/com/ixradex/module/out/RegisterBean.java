/*
 * Request body for appregister: mobile number, password and captcha as public text fields.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 注册.
 */
public class RegisterBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appregister";
    public String mobileno;
    public String pass;
    public String captcha;
}
