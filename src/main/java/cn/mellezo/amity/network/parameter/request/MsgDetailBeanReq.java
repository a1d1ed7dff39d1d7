/*
 * Request for one news item: service defaults to "yhyhgx.news.info" and newsId picks the item;
 * newsId is an Integer, so it stays null until setNewsId is called.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

public class MsgDetailBeanReq extends BaseRequest {
    private String service = "yhyhgx.news.info";

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    private Integer newsId;

    public Integer getNewsId() {
        return newsId;
    }

    public void setNewsId(Integer newsId) {
        this.newsId = newsId;
    }
}
