/*
 * Holds one news item as a Jackson-bound Serializable bean that skips unknown JSON properties. The
 * content getter URL-decodes the raw text once and caches the result in msg, so after the first
 * read newsContent and msg hold different things. getYesTimes turns a missing count into 0, while
 * getNoTimes returns null as it stands.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import android.text.TextUtils;

import cn.mellezo.amity.ui.utile.DLog;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;

/**
 * 新闻
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BizNews implements Serializable {
    private Integer newsId;
    private Integer forumId;
    private String newsName;
    private String newsPic;
    private Integer newsViews;
    private Integer yesTimes;
    private Integer noTimes;

    private String enabled;
    private Date createTime;
    private Date modifyTime;
    private String newsContent;
    private String newsFrom;

    private String msg;

    public Integer getNewsId() {
        return newsId;
    }

    public void setNewsId(Integer newsId) {
        this.newsId = newsId;
    }

    public Integer getForumId() {
        return forumId;
    }

    public void setForumId(Integer forumId) {
        this.forumId = forumId;
    }

    public String getNewsName() {
        return newsName;
    }

    public void setNewsName(String newsName) {
        this.newsName = newsName;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public void setNewsPic(String newsPic) {
        this.newsPic = newsPic;
    }

    public Integer getNewsViews() {
        return newsViews;
    }

    public void setNewsViews(Integer newsViews) {
        this.newsViews = newsViews;
    }

    public Integer getYesTimes() {
        // Writes 0 back into the field, so after the first call the stored value is no longer
        // null.
        if (yesTimes == null) {
            yesTimes = 0;
        }
        return yesTimes;
    }

    public void setYesTimes(Integer yesTimes) {
        this.yesTimes = yesTimes;
    }

    public Integer getNoTimes() {
        return noTimes;
    }

    public void setNoTimes(Integer noTimes) {
        this.noTimes = noTimes;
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

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getNewsContent() {
        // Decodes only while nothing is cached and raw text exists; once msg is non-empty, later
        // setNewsContent calls no longer change what this getter returns.
        if (TextUtils.isEmpty(msg) && !TextUtils.isEmpty(newsContent)) {
            try {
                // Turns every '%' not followed by two hex digits into "%25" so URLDecoder does not
                // throw on it: "50%off%20now" becomes "50%25off%20now" and decodes to "50%off
                // now". '+' also decodes to a space.
                msg = URLDecoder.decode(newsContent.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
                newsContent = null;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                DLog.e("转码错误", e.getMessage());
                msg = newsContent;
            }
        }

        // Reached when newsContent was null or empty from the start, so the getter then returns
        // that same null or "".
        if (TextUtils.isEmpty(msg)) {
            msg = newsContent;
        }

        return msg;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public String getNewsFrom() {
        return newsFrom;
    }

    public void setNewsFrom(String newsFrom) {
        this.newsFrom = newsFrom;
    }

    // 列表需要的参数
    public int listIndex;
    /**
     * Public primitive ints that default to 0 and sit outside the getter and setter pairs.
     */
    public int pagerIndex;
}
