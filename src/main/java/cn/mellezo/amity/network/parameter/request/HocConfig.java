/*
 * Request for a hospital's comment configuration list, holding hosId and a service that defaults
 * to "yhyhgx.comment.hos.config.list"; both are plain get/set properties.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

public class HocConfig extends BaseRequest {
    private String hosId;
    private String service = "yhyhgx.comment.hos.config.list";

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
