package com.ixradex.module.in;

import com.ixradex.module.base.BaseResult;

/**
 * 验证码 reply: the code sent to the mobile.
 */
public class CaptchaResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public String captcha;
}
