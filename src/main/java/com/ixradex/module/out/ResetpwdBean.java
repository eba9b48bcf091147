package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 重置密码 with a captcha sent to the mobile.
 */
public class ResetpwdBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appupdatepwd";
    public String mobileno;
    public String newpwd;
    public String captcha;
}
