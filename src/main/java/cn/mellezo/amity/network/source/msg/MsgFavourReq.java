/*
 * Request wrapper whose MsgFavourBeanReq is created in the constructor and filled by
 * MsgFavourNetSource with the news id and click flag. getData returns that instance and getUrl the
 * shared endpoint constant.
 */
package cn.mellezo.amity.network.source.msg;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.MsgFavourBeanReq;

public class MsgFavourReq extends AbstractRequestData<MsgFavourBeanReq> {

    public MsgFavourBeanReq req;

    public MsgFavourReq() {
        req = new MsgFavourBeanReq();
    }

    @Override
    protected MsgFavourBeanReq getData() {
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
