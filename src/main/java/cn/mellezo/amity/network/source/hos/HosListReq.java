/*
 * Holds the HosBeanListReq whose page HosListNetSource sets; getData returns that object, getUrl
 * returns Constants.SEARVICE_APP and getDataStr returns null.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.HosBeanListReq;

public class HosListReq extends AbstractRequestData<HosBeanListReq> {
    @Override
    protected String getUrl() {
        return Constants.SEARVICE_APP;
    }

    @Override
    protected HosBeanListReq getData() {
        return req;
    }

    @Override
    protected String getDataStr() {
        return null;
    }

    public HosBeanListReq req = new HosBeanListReq();
}
