/*
 * Parameters for adding an evaluation of an expert: the service defaults to the comment-add
 * service, and the request carries two scores, the comment text, and the expert and hospital ids.
 * Every field is a plain get/set property with no checks, so score range and format are not
 * enforced here.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

public class DocEvaluate extends BaseRequest {
    private String service = "yhyhgx.comment.doc.add"; //专家评价用户评价添加
    /**
     * Scores are strings, not ints as in HosAccessBeanReq, so an unset score stays null and a set
     * one is kept exactly as the caller gives it.
     */
    private String rateAttitude; //打分
    private String rateResult; //打分
    private String commentContent; //评价内容
    private String docId; //专家
    private String hosId; //医院

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getRateAttitude() {
        return rateAttitude;
    }

    public void setRateAttitude(String rateAttitude) {
        this.rateAttitude = rateAttitude;
    }

    public String getRateResult() {
        return rateResult;
    }

    public void setRateResult(String rateResult) {
        this.rateResult = rateResult;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }
}
