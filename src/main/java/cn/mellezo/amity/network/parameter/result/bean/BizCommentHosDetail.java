/*
 * Holds one scored sub-item of a comment as a plain bean that Jackson fills through its setters
 * and that can travel by Java serialization; JSON properties with no matching setter are skipped
 * instead of failing. BizCommentHosVo carries a list of these objects. It shares subConfigId,
 * masterId, hosId and subCommentName with BizCommentHosSubConfig, and each getter returns its
 * field unchanged.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 机构评价子项表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BizCommentHosDetail implements Serializable {
    private Integer commentId;
    private Integer subConfigId;//子表id
    /**
     * Boxed Integer, so a score missing from the JSON reads back as null rather than 0, and
     * unboxing it without a check throws NullPointerException.
     */
    private Integer singleScore;
    private Integer masterId;
    private Integer hosId;
    private String subCommentName;  //评级内容

    private String enabled;
    /**
     * Jackson reads a numeric JSON value here as milliseconds since the epoch.
     */
    private Date createTime;

    public Integer getMasterId() {
        return this.masterId;
    }

    public void setMasterId(final Integer masterId) {
        this.masterId = masterId;
    }

    public Integer getHosId() {
        return this.hosId;
    }

    public void setHosId(final Integer hosId) {
        this.hosId = hosId;
    }

    public String getSubCommentName() {
        return this.subCommentName;
    }

    public void setSubCommentName(final String subCommentName) {
        this.subCommentName = subCommentName;
    }

    public String getEnabled() {
        return this.enabled;
    }

    public void setEnabled(final String enabled) {
        this.enabled = enabled;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public Integer getSubConfigId() {
        return subConfigId;
    }

    public void setSubConfigId(Integer subConfigId) {
        this.subConfigId = subConfigId;
    }

    public Integer getSingleScore() {
        return singleScore;
    }

    public void setSingleScore(Integer singleScore) {
        this.singleScore = singleScore;
    }
}
