/*
 * Parameters for recovering a password by mobile number: the service defaults to the password-find
 * service, and the request carries the mobile number, the captcha and the password to set. Unlike
 * ResetPwdBeanReq it needs no user id or old password, and its setters return nothing, so they
 * cannot be chained.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

public class ForgetPasswordBeanReq extends BaseRequest {
    private String service = "yhyhgx.user.pwd.find";

    private String userMobile;
    private String captcha;
    private String userPassword;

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

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
