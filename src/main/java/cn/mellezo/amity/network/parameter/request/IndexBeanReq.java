/*
 * Request that carries only the public service field, defaulting to "yhyhgx.index.info", on top of
 * BaseRequest.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

public class IndexBeanReq extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "yhyhgx.index.info";

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
