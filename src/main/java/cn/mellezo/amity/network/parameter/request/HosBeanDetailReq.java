/*
 * Request for one hospital's details: hosId names the hospital and service defaults to
 * "yhyhgx.hos.detail"; the fixed serialVersionUID keeps its serialized form stable while the
 * fields stay unchanged.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

public class HosBeanDetailReq extends BaseRequest {
    private static final long serialVersionUID = 1L;
    private String hosId;
    private String service = "yhyhgx.hos.detail";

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
}
