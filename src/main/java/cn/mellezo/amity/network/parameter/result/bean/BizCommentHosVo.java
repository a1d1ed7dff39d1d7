/*
 * Holds one comment on an institution as a Jackson-bound Serializable bean: overall and per-aspect
 * ratings, the comment text, the commenter's display data and the institution's name and picture.
 * Unknown JSON properties are skipped, and any field absent from the JSON stays null. The nested
 * BizCommentHosDetail list carries the per-sub-item scores. Every accessor only stores or returns
 * its field, with no checks or conversions.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 机构评价信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BizCommentHosVo implements Serializable {
    /**
     * The only Double among the rating fields, so it can hold a fractional value such as 4.5,
     * while rateBook through rateEnvironment hold whole Integers.
     */
    private Double rateTotal;
    private Integer rateBook;
    private Integer rateEffect;
    private Integer rateTest;
    private Integer rateDrug;
    private Integer rateEnvironment;
    private String commentContent;
    private Integer commenter;
    /**
     * A String here, whereas BizCommentHosDetail and BizCommentHosSubConfig hold hosId as Integer;
     * Jackson turns a JSON number such as 12 into the text "12", so comparing against those ids
     * needs a conversion.
     */
    private String hosId;
    private String rateType;
    private String enabled;
    private Date createTime;
    private String hosName;
    private String hosPic;
    private String userNickname;
    private String userHeadpic;
    /**
     * Same type as commentId in BizCommentHosDetail.
     */
    private Integer commentId;
    //子配置关联表
    private List<BizCommentHosDetail> hosCommentDetailList;

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public Double getRateTotal() {
        return this.rateTotal;
    }

    public void setRateTotal(final Double rateTotal) {
        this.rateTotal = rateTotal;
    }

    public Integer getRateBook() {
        return this.rateBook;
    }

    public void setRateBook(final Integer rateBook) {
        this.rateBook = rateBook;
    }

    public Integer getRateEffect() {
        return this.rateEffect;
    }

    public void setRateEffect(final Integer rateEffect) {
        this.rateEffect = rateEffect;
    }

    public Integer getRateTest() {
        return this.rateTest;
    }

    public void setRateTest(final Integer rateTest) {
        this.rateTest = rateTest;
    }

    public Integer getRateDrug() {
        return this.rateDrug;
    }

    public void setRateDrug(final Integer rateDrug) {
        this.rateDrug = rateDrug;
    }

    public Integer getRateEnvironment() {
        return this.rateEnvironment;
    }

    public void setRateEnvironment(final Integer rateEnvironment) {
        this.rateEnvironment = rateEnvironment;
    }

    public String getCommentContent() {
        return this.commentContent;
    }

    public void setCommentContent(final String commentContent) {
        this.commentContent = commentContent;
    }

    public Integer getCommenter() {
        return this.commenter;
    }

    public void setCommenter(final Integer commenter) {
        this.commenter = commenter;
    }

    public String getHosId() {
        return this.hosId;
    }

    public void setHosId(final String hosId) {
        this.hosId = hosId;
    }

    public String getRateType() {
        return this.rateType;
    }

    public void setRateType(final String rateType) {
        this.rateType = rateType;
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

    public String getHosName() {
        return this.hosName;
    }

    public void setHosName(final String hosName) {
        this.hosName = hosName;
    }

    public String getHosPic() {
        return this.hosPic;
    }

    public void setHosPic(final String hosPic) {
        this.hosPic = hosPic;
    }

    public String getUserNickname() {
        return this.userNickname;
    }

    public void setUserNickname(final String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserHeadpic() {
        return this.userHeadpic;
    }

    public void setUserHeadpic(final String userHeadpic) {
        this.userHeadpic = userHeadpic;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show up in this
     * object; it is null when the JSON had no such array.
     */
    public List<BizCommentHosDetail> getHosCommentDetailList() {
        return hosCommentDetailList;
    }

    /**
     * Keeps the caller's list reference as given.
     */
    public void setHosCommentDetailList(List<BizCommentHosDetail> hosCommentDetailList) {
        this.hosCommentDetailList = hosCommentDetailList;
    }
}
