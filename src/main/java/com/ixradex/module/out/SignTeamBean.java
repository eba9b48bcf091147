/*
 * Request for team signing under service "apppatteamapply", carrying teamId, patId, captcha and
 * mobileno. All five fields are public strings, so callers may set them directly or through the
 * accessors. setService lets one instance be sent under a different service value.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 描   述：签约团队请求参数
 */

public class SignTeamBean extends BaseRequest {
    public String service = "apppatteamapply";
    /**
     * 团队ID
     */
    public String teamId;
    /**
     * 患者ID
     */
    public String patId;
    /**
     * 验证码
     */
    public String captcha;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getPatId() {
        return patId;
    }

    public void setPatId(String patId) {
        this.patId = patId;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    /**
     * mobileno is declared at the bottom of the class, but it is an ordinary public field like the
     * others, and declaration order has no effect on access.
     */
    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    /**
     * 手机号码
     */
    public String mobileno;
}
