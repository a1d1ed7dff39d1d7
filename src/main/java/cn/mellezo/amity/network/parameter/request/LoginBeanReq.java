/*
 * Holds the mobile number and captcha for a login call, with service naming the server operation.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

/**
 * 验证码登录
 */
public class LoginBeanReq extends BaseRequest {
    private static final long serialVersionUID = 1L;
    /**
     * service keeps this default operation name unless setService replaces it; the other fields
     * start as null.
     */
    private String service = "yhyhgx.user.login";
    private String userMobile;
    private String captcha;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
