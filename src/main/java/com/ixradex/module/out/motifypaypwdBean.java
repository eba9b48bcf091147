/*
 * Request body for appmodifypaypwd: patId and the old and new pay passwords as public text fields.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 修改支付密码.
 */
public class motifypaypwdBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appmodifypaypwd";
    public String patId;
    public String oldPassword;
    public String newPassword;
}
