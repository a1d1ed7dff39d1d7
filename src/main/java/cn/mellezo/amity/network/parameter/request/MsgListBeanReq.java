/*
 * Paged request for the news list, inheriting page and limit from BasePager.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BasePager;

/**
 * 资讯列表; forumId 为null时不分栏目
 */
public class MsgListBeanReq extends BasePager {
    private static final long serialVersionUID = 1L;
    private String service = "yhyhgx.news.list";
    /**
     * forumId is an Integer, so an unset value stays null instead of becoming 0.
     */
    private Integer forumId;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public Integer getForumId() {
        return forumId;
    }

    public void setForumId(Integer forumId) {
        this.forumId = forumId;
    }
}
