/*
 * The user profile returned by login and by profile edit, which LoginNetSource and
 * EditInfoNetSource read from ResultObject.obj.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 用户
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysUser implements Serializable {
    /**
     * userId is an Integer, while HospitalSeeReq.userId is a String, so it has to be converted
     * when a request is built from it.
     */
    private Integer userId;
    private String userMobile;  // 手机号
    /**
     * The three editable profile fields have the same names as those in EditInfoBeanReq.
     */
    private String userNickname;  // 昵称
    private String userHeadpic;  // 头像
    private String userIdCard;  // 身份证号

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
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

    public String getUserIdCard() {
        return userIdCard;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }
}
