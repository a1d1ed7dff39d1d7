/*
 * Paged request for an expert list: paging comes from BasePager, service defaults to
 * "yhyhgx.doc.list" and hosId holds the hospital id.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BasePager;

public class Docs extends BasePager {

    private String service = "yhyhgx.doc.list";
    private String hosId;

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
