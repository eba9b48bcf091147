/*
 * Request for a version check under service "selectapkVersion", carrying the client's versioncode
 * as a String. setService can point the same instance at another service value.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 描   述：版本更新请求参数
 */
public class VersionCodeBean extends BaseRequest {

    /**
     * 普通版本更新接口
     */
    public String service = "selectapkVersion";

    public String versioncode;  //  客户端当前版本

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

}
