/*
 * Hospital detail: everything in SysHos plus a rating summary, the hospital's doctors as SysDocVo
 * (each with its own comments), and the hospital's own comments.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 医院详情: 评分, 医生, 评价
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysHosVo extends SysHos implements Serializable {
    /**
     * SysDocVo also declares rateScore and rateCount; these two describe the hospital, and each
     * nested doctor carries its own separate pair.
     */
    private Double rateScore;  // 评分
    private Integer rateCount;  // 点评数
    private List<SysDocVo> hosDocList;
    private List<BizCommentHosVo> hosRateList;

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

    public List<SysDocVo> getHosDocList() {
        return hosDocList;
    }

    public void setHosDocList(List<SysDocVo> hosDocList) {
        this.hosDocList = hosDocList;
    }

    public List<BizCommentHosVo> getHosRateList() {
        return hosRateList;
    }

    public void setHosRateList(List<BizCommentHosVo> hosRateList) {
        this.hosRateList = hosRateList;
    }
}
