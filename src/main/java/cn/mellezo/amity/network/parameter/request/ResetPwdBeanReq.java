/*
 * Parameters for changing a password given the user id, the current password and the new one, with
 * service defaulting to "yhyhgx.user.pwd.modify". Each setter returns this, which lets
 * ResetPwdManage.setData fill all three fields in one chained call.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BaseRequest;

public class ResetPwdBeanReq extends BaseRequest {
    public String service = "yhyhgx.user.pwd.modify";
    private Integer userId;
    private String userPassword;
    private String newPassword;

    public String getUserPassword() {
        return userPassword;
    }

    public ResetPwdBeanReq setUserPassword(String userPassword) {
        this.userPassword = userPassword;
        return this;
    }

    public Integer getUserId() {
        return userId;
    }

    public ResetPwdBeanReq setUserId(Integer userId) {
        this.userId = userId;
        return this;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public ResetPwdBeanReq setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }
}
