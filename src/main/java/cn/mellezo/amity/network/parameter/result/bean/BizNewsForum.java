/*
 * One news column as the server lists it: an id and a display name.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 资讯栏目
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BizNewsForum implements Serializable {
    /**
     * An Integer, so a missing id stays null; it has the same type as MsgListBeanReq.forumId.
     */
    private Integer forumId;
    private String forumName;

    public Integer getForumId() {
        return forumId;
    }

    public void setForumId(Integer forumId) {
        this.forumId = forumId;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }
}
