/*
 * Request parameters holding a service name and a mobile number; unlike its sibling requests,
 * service has no default here and stays null until setService is called.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

public class CodeBeanReq extends BaseRequest {
    private String service;
    private String userMobile;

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
}
