/*
 * Request for a click on a news item: the service defaults to "yhyhgx.news.click", newsId names
 * the item and clickFlag carries the caller's flag as a string.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

public class MsgFavourBeanReq extends BaseRequest {
    private String service = "yhyhgx.news.click";

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    private Integer newsId;
    /**
     * clickFlag has no default and no check on its value; whatever string is set is kept.
     */
    private String clickFlag;

    public Integer getNewsId() {
        return newsId;
    }

    public void setNewsId(Integer newsId) {
        this.newsId = newsId;
    }

    public String getClickFlag() {
        return clickFlag;
    }

    public void setClickFlag(String clickFlag) {
        this.clickFlag = clickFlag;
    }
}
