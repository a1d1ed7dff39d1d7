/*
 * Request bean for editing the user profile: service names the server operation, and the three
 * profile fields carry the new values.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

/**
 * 修改个人信息; 为null的项不发送, 服务器保留原值
 */
public class EditInfoBeanReq extends BaseRequest {
    private static final long serialVersionUID = 1L;
    /**
     * Each new instance starts with this operation name, and the setter can replace it.
     */
    private String service = "yhyhgx.user.edit";
    /**
     * EditInfoNetSource fills all three fields from its own public fields, so any it leaves unset
     * go as null.
     */
    private String userNickname; //昵称
    private String userHeadpic; //头像
    private String userIdCard; //身份证号

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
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
