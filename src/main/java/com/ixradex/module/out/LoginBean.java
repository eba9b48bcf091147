/*
 * Request body for applogin: mobile number and password as text, set through the two setters; the
 * password is held exactly as it is given.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 登录 with mobile number and password.
 */
public class LoginBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "applogin";
    private String mobileno;
    private String pwd;

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
