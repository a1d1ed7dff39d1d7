/*
 * One comment on a doctor as the server returns it. It carries the ratings, the text and the time,
 * plus the names and pictures of the doctor, the hospital and the author, so one object can fill a
 * row on screen. SysDocVo holds a list of these.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 医生评价
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BizCommentDocVo implements Serializable {
    /**
     * All the fields are boxed, so a key missing from the JSON stays null; check for null before
     * unboxing, for example before doing arithmetic on rateAttitude. No serialVersionUID is
     * declared, so the JVM derives one from the class shape, and changing the fields changes it.
     */
    private Integer commentId;
    /**
     * rateTotal is a Double while the part rates are Integers; nothing here derives one from the
     * others.
     */
    private Double rateTotal;
    private Integer rateAttitude;  // 态度
    private Integer rateResult;  // 效果
    /**
     * rateType is a String, so checks must compare it to text such as "0", not to a number.
     */
    private String rateType;  // "0" 非就诊评价
    private String commentContent;
    private Date createTime;
    private String docName;
    private String docAvator;
    private String hosName;
    private String userNickname;
    private String userHeadpic;

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public Double getRateTotal() {
        return rateTotal;
    }

    public void setRateTotal(Double rateTotal) {
        this.rateTotal = rateTotal;
    }

    public Integer getRateAttitude() {
        return rateAttitude;
    }

    public void setRateAttitude(Integer rateAttitude) {
        this.rateAttitude = rateAttitude;
    }

    public Integer getRateResult() {
        return rateResult;
    }

    public void setRateResult(Integer rateResult) {
        this.rateResult = rateResult;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocAvator() {
        return docAvator;
    }

    public void setDocAvator(String docAvator) {
        this.docAvator = docAvator;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserHeadpic() {
        return userHeadpic;
    }

    public void setUserHeadpic(String userHeadpic) {
        this.userHeadpic = userHeadpic;
    }
}
