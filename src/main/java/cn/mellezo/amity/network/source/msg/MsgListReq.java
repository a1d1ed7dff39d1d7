/*
 * Request wrapper around a MsgListBeanReq created in the constructor. MsgListNetSource fills forum
 * id, page and limit on req, and getData returns that same instance.
 */
package cn.mellezo.amity.network.source.msg;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.MsgListBeanReq;

public class MsgListReq extends AbstractRequestData<MsgListBeanReq> {

    public MsgListBeanReq req;

    public MsgListReq() {
        req = new MsgListBeanReq();
    }

    @Override
    protected MsgListBeanReq getData() {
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
