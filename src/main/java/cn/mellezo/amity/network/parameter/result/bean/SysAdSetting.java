/*
 * Holds one advertisement entry as nine String properties that Jackson fills through the setters,
 * skipping unknown JSON properties. It extends BaseResult, so any properties declared there bind
 * as well. Every accessor only stores or returns its field, without checks or defaults.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import cn.mellezo.amity.network.parameter.BaseResult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Index首页  广告对象
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysAdSetting extends BaseResult {
    /**
     * Jackson turns a numeric id in the JSON into text, so 7 is stored as "7".
     */
    private String settingId;
    private String clientType;
    private String adLayout;
    private String adName;
    private String adImg;
    /**
     * clickType and clickVal are kept as raw strings; nothing in this class checks them or ties
     * one to the other.
     */
    private String clickType;
    private String clickVal;
    private String adStatus;
    /**
     * Stored as a String, so sorting on it is lexicographic: "10" comes before "9" unless it is
     * parsed to a number first.
     */
    private String settingIndex;

    public String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getAdLayout() {
        return adLayout;
    }

    public void setAdLayout(String adLayout) {
        this.adLayout = adLayout;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public String getClickType() {
        return clickType;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public String getClickVal() {
        return clickVal;
    }

    public void setClickVal(String clickVal) {
        this.clickVal = clickVal;
    }

    public String getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(String adStatus) {
        this.adStatus = adStatus;
    }

    public String getSettingIndex() {
        return settingIndex;
    }

    public void setSettingIndex(String settingIndex) {
        this.settingIndex = settingIndex;
    }
}
