/*
 * Parameters for adding a comment with four integer ratings (total, environment, quick, effect),
 * the comment text and the hospital id. The ratings are ints, so any rating never set stays 0
 * rather than null, which the request cannot tell apart from a real zero score.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

public class HosAccessBeanReq extends BaseRequest {
    private String service = "yhyhgx.comment.add";
    /**
     * rateTotal is stored as given; nothing here computes it from the other three ratings.
     */
    private int rateTotal;
    private int rateEnvironment;
    private int rateQuick;
    private int rateEffect;
    private String commentContent;
    private String hosId;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public int getRateTotal() {
        return rateTotal;
    }

    public void setRateTotal(int rateTotal) {
        this.rateTotal = rateTotal;
    }

    public int getRateEnvironment() {
        return rateEnvironment;
    }

    public void setRateEnvironment(int rateEnvironment) {
        this.rateEnvironment = rateEnvironment;
    }

    public int getRateQuick() {
        return rateQuick;
    }

    public void setRateQuick(int rateQuick) {
        this.rateQuick = rateQuick;
    }

    public int getRateEffect() {
        return rateEffect;
    }

    public void setRateEffect(int rateEffect) {
        this.rateEffect = rateEffect;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

}
