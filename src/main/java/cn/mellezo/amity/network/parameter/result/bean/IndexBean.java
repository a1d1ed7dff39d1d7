/*
 * Groups three lists, of SysHosVo, BizNews and SysAdSetting items, into one Jackson-bound
 * Serializable bean, with each JSON array mapped by its property name and unknown properties
 * skipped. Each getter hands back the stored list itself, which is null when the JSON left that
 * array out.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IndexBean implements Serializable {
    private List<SysHosVo> sysHos;
    private List<BizNews> bizNews;
    private List<SysAdSetting> sysAdSettings;

    public List<SysHosVo> getSysHos() {
        return sysHos;
    }

    public void setSysHos(List<SysHosVo> sysHos) {
        this.sysHos = sysHos;
    }

    public List<BizNews> getBizNews() {
        return bizNews;
    }

    public void setBizNews(List<BizNews> bizNews) {
        this.bizNews = bizNews;
    }

    public List<SysAdSetting> getSysAdSettings() {
        return sysAdSettings;
    }

    public void setSysAdSettings(List<SysAdSetting> sysAdSettings) {
        this.sysAdSettings = sysAdSettings;
    }
}
