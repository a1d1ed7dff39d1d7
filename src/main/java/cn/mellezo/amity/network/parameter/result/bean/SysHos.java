/*
 * Hospital fields shared by list items and by SysHosVo, which extends this class with ratings,
 * doctors and comments.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 医院
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysHos implements Serializable {
    /**
     * hosId is a String here, while SysDocVo.hosId is an Integer.
     */
    private String hosId;
    private String hosName;
    private String hosPic;
    private String hosAddress;  // 地址
    private String hosWebsite;  // 网址
    private String hosTel;  // 电话
    /**
     * The field and its getter and setter are all spelled hosDescrption, so Jackson maps the JSON
     * key hosDescrption; renaming them changes the key that is read.
     */
    private String hosDescrption;  // 简介
    /**
     * An Integer, so a missing level stays null rather than 0.
     */
    private Integer hosFriendlyLevel;  // 友好等级 (星级)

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

    public String getHosPic() {
        return hosPic;
    }

    public void setHosPic(String hosPic) {
        this.hosPic = hosPic;
    }

    public String getHosAddress() {
        return hosAddress;
    }

    public void setHosAddress(String hosAddress) {
        this.hosAddress = hosAddress;
    }

    public String getHosWebsite() {
        return hosWebsite;
    }

    public void setHosWebsite(String hosWebsite) {
        this.hosWebsite = hosWebsite;
    }

    public String getHosTel() {
        return hosTel;
    }

    public void setHosTel(String hosTel) {
        this.hosTel = hosTel;
    }

    public String getHosDescrption() {
        return hosDescrption;
    }

    public void setHosDescrption(String hosDescrption) {
        this.hosDescrption = hosDescrption;
    }

    public Integer getHosFriendlyLevel() {
        return hosFriendlyLevel;
    }

    public void setHosFriendlyLevel(Integer hosFriendlyLevel) {
        this.hosFriendlyLevel = hosFriendlyLevel;
    }
}
