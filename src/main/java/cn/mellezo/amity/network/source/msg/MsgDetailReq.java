/*
 * Request wrapper around a MsgDetailBeanReq created in the constructor. MsgDetailNetSource sets
 * the news id on req, and getData returns that same object.
 */
package cn.mellezo.amity.network.source.msg;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.MsgDetailBeanReq;

public class MsgDetailReq extends AbstractRequestData<MsgDetailBeanReq> {

    public MsgDetailBeanReq req;


    public MsgDetailReq() {
        req = new MsgDetailBeanReq();
    }

    @Override
    protected MsgDetailBeanReq getData() {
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
