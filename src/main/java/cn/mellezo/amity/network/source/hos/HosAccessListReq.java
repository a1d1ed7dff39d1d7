/*
 * Wraps a HosAccessBeanListReq for the comment-list call: HosAccessListNetSource fills req,
 * getData returns that same object, getUrl gives Constants.SEARVICE_APP, and getDataStr returns
 * null.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.HosAccessBeanListReq;

public class HosAccessListReq extends AbstractRequestData<HosAccessBeanListReq> {
    @Override
    protected String getUrl() {
        return Constants.SEARVICE_APP;
    }

    @Override
    protected HosAccessBeanListReq getData() {
        return req;
    }

    @Override
    protected String getDataStr() {
        return null;
    }

    public HosAccessBeanListReq req = new HosAccessBeanListReq();
}
