/*
 * A paged request, through BasePager, for a doctor list filtered by hosId, deptId and the
 * needScheme flag. The single constructor takes the service name as its first argument, so the
 * value actually used comes from the caller.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BasePager;

public class DocListBean extends BasePager {
     private static final long serialVersionUID = 1L;
     public String service = "appdoclistv2";
 	private String hosId;
 	private String deptId;
 	/**
 	 * The flag is a String and is passed on exactly as given; this class defines no allowed
 	 * values.
 	 */
 	private String needScheme;

    /**
     * Field initializers run before this body, so the service argument always overwrites
     * "appdoclistv2". Passing null leaves service null instead of falling back to the default.
     */
    public DocListBean(String service, String hosId, String deptId, String needScheme) {
        this.service = service;
        this.hosId = hosId;
        this.deptId = deptId;
        this.needScheme = needScheme;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getNeedScheme() {
        return needScheme;
    }

    public void setNeedScheme(String needScheme) {
        this.needScheme = needScheme;
    }
}
