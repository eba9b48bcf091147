/*
 * Declares no fields of its own beyond the fixed service value "approlltitles".
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 描   述：跑马灯请求参数
 */
public class SelectVerticalMarqueeBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "approlltitles";
}
