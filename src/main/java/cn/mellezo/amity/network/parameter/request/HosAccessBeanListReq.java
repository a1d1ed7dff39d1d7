/*
 * Paged request for a list of comments, narrowed by hosId and a rating level in commentType. The
 * hosId and service fields are public, so they can be changed directly as well as through the
 * setters.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BasePager;

public class HosAccessBeanListReq extends BasePager{
    /**
     * A fixed serialVersionUID keeps the serialized form compatible as long as the fields stay the
     * same.
     */
    private static final long serialVersionUID = 1L;
    public String hosId;
    public String service = "yhyhgx.comment.my.list";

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

    /**评价度*/
    private String commentType;

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }
}
