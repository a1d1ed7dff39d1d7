/*
 * Defines the hospital comment record: an overall rating, three sub-ratings, the comment text, who
 * wrote it, which hospital it is about, an enabled flag and a creation time. It is a plain bean,
 * so Jackson can fill it from JSON through its setters. It is Serializable so that it and its
 * subclass can travel as an Intent extra.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, so the payload may carry
 * extra fields that have no setter here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HosComment implements Serializable{

    private Integer commentId;
    /**
     * Overall rating, shown directly as the star count of the comment detail screen's RatingBar.
     */
    private Integer rateTotal;
    /**
     * Sub-rating that the comment detail screen shows in its convenience radio group. As with the
     * other two sub-ratings, 0, 1 and 2 select the third, second and first button.
     */
    private Integer rateQuick;
    private Integer rateEnvironment;
    private Integer rateEffect;
    private String commentContent;
    /**
     * Numeric id of the commenting user, unlike hosId, which is a String.
     */
    private Integer commenter;
    private String hosId;
    private String enabled;
    /**
     * Formatted as year-month-day by the comment detail screen.
     */
    private Date createTime;

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public Integer getRateTotal() {
        return rateTotal;
    }

    public void setRateTotal(Integer rateTotal) {
        this.rateTotal = rateTotal;
    }

    public Integer getRateQuick() {
        return rateQuick;
    }

    public void setRateQuick(Integer rateQuick) {
        this.rateQuick = rateQuick;
    }

    public Integer getRateEnvironment() {
        return rateEnvironment;
    }

    public void setRateEnvironment(Integer rateEnvironment) {
        this.rateEnvironment = rateEnvironment;
    }

    public Integer getRateEffect() {
        return rateEffect;
    }

    public void setRateEffect(Integer rateEffect) {
        this.rateEffect = rateEffect;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public Integer getCommenter() {
        return commenter;
    }

    public void setCommenter(Integer commenter) {
        this.commenter = commenter;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
