/*
 * Paged request for one user's records at one hospital, chosen by userId and hosId, with page and
 * limit inherited from BasePager.
 */
package cn.mellezo.amity.network.parameter.request;

import cn.mellezo.amity.network.parameter.BasePager;

/**
 * 用户在某医院的就诊记录
 */
public class HospitalSeeReq extends BasePager {
    private static final long serialVersionUID = 1L;
    private String service = "yhyhgx.user.record.list";
    /**
     * userId is a String here while SysUser.userId is an Integer, so it has to be converted when
     * it is filled from a user.
     */
    private String userId;
    private String hosId;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }
}
