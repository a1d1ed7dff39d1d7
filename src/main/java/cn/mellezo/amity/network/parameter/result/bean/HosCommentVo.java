/*
 * Extends the comment record with display fields for the hospital (name, picture) and the
 * commenting user (head picture, nickname). A server response can then fill one object for a list
 * or detail screen. The comment detail screen reads an instance of it from its Intent.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Repeated here so unknown JSON properties are also ignored when this subclass is the target type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HosCommentVo extends HosComment implements Serializable{

    private String hosName;
    /**
     * Picture reference handed to the image loader, which falls back to a placeholder image.
     */
    private String hosPic;
    private String userHeadpic;
    private String userNickname;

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

    public String getUserHeadpic() {
        return userHeadpic;
    }

    public void setUserHeadpic(String userHeadpic) {
        this.userHeadpic = userHeadpic;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
