/*
 * Describes one configured comment sub-item as a Jackson-bound Serializable bean that skips
 * unknown JSON properties. Besides its private getter and setter pairs, it exposes the public
 * fields index and scores, which no method of the class reads or writes.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BizCommentHosSubConfig implements Serializable {
    private Integer subConfigId;
    private Integer masterId;
    private Integer hosId;
    private String subCommentName;

    private String enabled;
    private Date createTime;

    public Integer getSubConfigId() {
        return subConfigId;
    }

    public void setSubConfigId(Integer subConfigId) {
        this.subConfigId = subConfigId;
    }

    public Integer getMasterId() {
        return masterId;
    }

    public void setMasterId(Integer masterId) {
        this.masterId = masterId;
    }

    public Integer getHosId() {
        return hosId;
    }

    public void setHosId(Integer hosId) {
        this.hosId = hosId;
    }

    public String getSubCommentName() {
        return subCommentName;
    }

    public void setSubCommentName(String subCommentName) {
        this.subCommentName = subCommentName;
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

    // 评价输出需要的
    public int index;
    /**
     * Public primitives, so index starts at 0 and scores at 0.0 rather than null; Jackson's
     * default visibility still binds public fields when the JSON carries them.
     */
    public float scores;
}
