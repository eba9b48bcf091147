package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 取消预约挂号.
 */
public class CancelYueyueBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appcancelyuyue";
}
