/*
 * Request for the news forum list that adds only a private service name, defaulting to
 * "yhyhgx.newsforum.list", to BaseRequest.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

public class MsgCategoryBeanReq extends BaseRequest {
    private String service = "yhyhgx.newsforum.list";

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
