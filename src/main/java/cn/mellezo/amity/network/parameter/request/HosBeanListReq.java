/*
 * Paged request for the hospital list; it adds only a public service name, defaulting to
 * "yhyhgx.hos.list", to the paging from BasePager.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BasePager;

public class HosBeanListReq extends BasePager {
    private static final long serialVersionUID = 1L;
    public String service = "yhyhgx.hos.list";

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

}
