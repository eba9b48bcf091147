/*
 * Request body for appdocscheme. The constructor takes yyid and then ysid; both are Strings, so
 * swapping the arguments still compiles but sends each value under the other's name. The setters
 * can replace either value later.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 医生排班 of one doctor of a hospital.
 */
public class DocSchemeBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appdocscheme";
    private String yyid;
    private String ysid;

    public DocSchemeBean(String yyid, String ysid) {
        this.yyid = yyid;
        this.ysid = ysid;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
    }

    public void setYsid(String ysid) {
        this.ysid = ysid;
    }
}
