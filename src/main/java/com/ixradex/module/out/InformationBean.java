/*
 * Request body for appnewforum; it carries no fields beyond its service name.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 资讯栏目.
 */
public class InformationBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appnewforum";
}
