/*
 * Request wrapper around a MsgCategoryBeanReq built once in the constructor. getData returns that
 * same instance, and getUrl returns Constants.SEARVICE_APP, the endpoint every request class here
 * uses.
 */
package cn.mellezo.amity.network.source.msg;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.MsgCategoryBeanReq;

public class MsgCategoryReq extends AbstractRequestData<MsgCategoryBeanReq> {

    public MsgCategoryBeanReq req;

    public MsgCategoryReq() {
        req = new MsgCategoryBeanReq();
    }

    @Override
    protected MsgCategoryBeanReq getData() {
        return req;
    }

    @Override
    protected String getDataStr() {
        return null;
    }

    @Override
    protected String getUrl() {
        return Constants.SEARVICE_APP;
    }
}
