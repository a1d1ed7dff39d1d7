/*
 * Paged request for an expert's evaluation list: BasePager supplies the paging, service defaults
 * to the list service, docId picks the expert and commentType carries the rating level.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BasePager;

public class DocEvaluateList extends BasePager {
    private String service = "yhyhgx.comment.doc.list"; //获取用户专家评价列表
    private String docId; //专家编码
    private String commentType; //评价度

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

    public String getCommentType() {
        return commentType;
    }

    /**
     * No check is made on the value, so any string, or null, is kept as given.
     */
    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }
}
