/*
 * Request body for appmodinfo; it declares no fields besides the service name.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 修改个人信息.
 */
public class ModperinfoBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appmodinfo";
}
