/*
 * Detail request keyed by docId, with service defaulting to "yhyhgx.doc.detail"; both are plain
 * get/set properties on top of BaseRequest.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

public class DocDetails extends BaseRequest {
    private String service = "yhyhgx.doc.detail";
    private String docId;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }
}
