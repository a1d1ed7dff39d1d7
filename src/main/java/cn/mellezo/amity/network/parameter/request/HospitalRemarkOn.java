/*
 * Parameters for adding a hospital comment: the comment text, five rating scores held as strings
 * (book, effect, test, drug, environment) and a list of BizCommentHosDetail items, all tied to one
 * hosId. The service defaults to the hospital comment-add service. The setter stores the caller's
 * list by reference and the getter returns that same list, so later changes to it show up in the
 * request.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosDetail;

import java.util.List;

public class HospitalRemarkOn extends BaseRequest {
    private String service = "yhyhgx.comment.hos.add";
    private String hosId;
    private String commentContent;
    /**
     * The ratings are strings, unlike the int ratings in HosAccessBeanReq, so an unset one stays
     * null rather than 0.
     */
    private String rateBook;
    private String rateEffect;
    private String rateTest;
    private String rateDrug;
    private String rateEnvironment;
    /**
     * Starts null, so a request built without setCommentDetailList carries no list at all rather
     * than an empty one.
     */
    private List<BizCommentHosDetail> commentDetailList;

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

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getRateBook() {
        return rateBook;
    }

    public void setRateBook(String rateBook) {
        this.rateBook = rateBook;
    }

    public String getRateEffect() {
        return rateEffect;
    }

    public void setRateEffect(String rateEffect) {
        this.rateEffect = rateEffect;
    }

    public String getRateTest() {
        return rateTest;
    }

    public void setRateTest(String rateTest) {
        this.rateTest = rateTest;
    }

    public String getRateDrug() {
        return rateDrug;
    }

    public void setRateDrug(String rateDrug) {
        this.rateDrug = rateDrug;
    }

    public String getRateEnvironment() {
        return rateEnvironment;
    }

    public void setRateEnvironment(String rateEnvironment) {
        this.rateEnvironment = rateEnvironment;
    }

    public List<BizCommentHosDetail> getCommentDetailList() {
        return commentDetailList;
    }

    public void setCommentDetailList(List<BizCommentHosDetail> commentDetailList) {
        this.commentDetailList = commentDetailList;
    }
}
