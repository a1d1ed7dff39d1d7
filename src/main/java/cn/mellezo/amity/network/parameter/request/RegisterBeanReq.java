/*
 * Request bean for registration: mobile number, password and captcha, with service naming the
 * server operation.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

/**
 * 注册
 */
public class RegisterBeanReq extends BaseRequest {
    private static final long serialVersionUID = 1L;
    /**
     * As in the other request beans, service starts at a fixed operation name that the setter can
     * replace, and every other field starts as null.
     */
    private String service = "yhyhgx.user.register";
    private String userMobile;
    private String userPassword;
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

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
