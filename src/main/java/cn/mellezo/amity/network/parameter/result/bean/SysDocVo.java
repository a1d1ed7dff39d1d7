/*
 * A doctor as the server returns it: hospital, title, department, picture, description, rating
 * summary and a list of BizCommentDocVo comments. SysHosVo nests a list of these in hosDocList.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 医生
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDocVo implements Serializable {
    private Integer docId;
    /**
     * hosId is an Integer here but a String in SysHos and SysUserRecord, so matching a doctor to
     * its hospital needs a conversion.
     */
    private Integer hosId;
    private String hosName;
    private String docName;
    private String docSex;
    private String docTitle;  // 职称
    private String deptName;  // 科室
    private String docAvator;  // 头像
    private String docDescription;
    /**
     * rateScore and rateCount are stored as the server sends them; nothing here derives them from
     * docRateList.
     */
    private Double rateScore;  // 评分
    private Integer rateCount;  // 点评数
    /**
     * This is null when the key is absent, so check it before iterating. No serialVersionUID is
     * declared, so any change to the fields changes the ID the JVM derives.
     */
    private List<BizCommentDocVo> docRateList;

    public Integer getDocId() {
        return docId;
    }

    public void setDocId(Integer docId) {
        this.docId = docId;
    }

    public Integer getHosId() {
        return hosId;
    }

    public void setHosId(Integer hosId) {
        this.hosId = hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocSex() {
        return docSex;
    }

    public void setDocSex(String docSex) {
        this.docSex = docSex;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDocAvator() {
        return docAvator;
    }

    public void setDocAvator(String docAvator) {
        this.docAvator = docAvator;
    }

    public String getDocDescription() {
        return docDescription;
    }

    public void setDocDescription(String docDescription) {
        this.docDescription = docDescription;
    }

    public Double getRateScore() {
        return rateScore;
    }

    public void setRateScore(Double rateScore) {
        this.rateScore = rateScore;
    }

    public Integer getRateCount() {
        return rateCount;
    }

    public void setRateCount(Integer rateCount) {
        this.rateCount = rateCount;
    }

    public List<BizCommentDocVo> getDocRateList() {
        return docRateList;
    }

    public void setDocRateList(List<BizCommentDocVo> docRateList) {
        this.docRateList = docRateList;
    }
}
