/*
 * One visit record as the server lists it. It links a hospital, a doctor, a department, a date and
 * a condition, and holds the id of any comment left for the visit.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 就诊记录
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysUserRecord implements Serializable {
    /**
     * hosId is a String, as in SysHos but unlike SysDocVo, where it is an Integer; docId is an
     * Integer, like SysDocVo.docId.
     */
    private String hosId;
    private String hosName;
    private Integer docId;
    private String docName;
    private String deptName;  // 科室
    /**
     * hisDate stays as the server's text and is not parsed into a date, so any ordering by it is
     * text ordering.
     */
    private String hisDate;  // 就诊时间
    private String disease;  // 就诊疾病
    private Integer commentId;  // null: 未点评

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public Integer getDocId() {
        return docId;
    }

    public void setDocId(Integer docId) {
        this.docId = docId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getHisDate() {
        return hisDate;
    }

    public void setHisDate(String hisDate) {
        this.hisDate = hisDate;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }
}
