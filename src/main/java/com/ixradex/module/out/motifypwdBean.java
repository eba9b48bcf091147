/*
 * Request for a password reset under service "apppatientresetpwd", carrying two strings, newpwd
 * and pass. Both are public and also reachable through accessors, and nothing here checks or
 * changes them.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 描   述：修改密码参数
 */
public class motifypwdBean extends BaseRequest {

    // 重置密码
    public String service = "apppatientresetpwd";
    public String newpwd;
    public String pass;


    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getNewpwd() {
        return newpwd;
    }

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
