/*
 * Wraps the HosBeanDetailReq that HosDetailNetSource fills with hosId; getData returns that
 * instance, getUrl returns Constants.SEARVICE_APP, and getDataStr returns null.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.HosBeanDetailReq;

public class HosDetailReq extends AbstractRequestData<HosBeanDetailReq> {
    @Override
    protected String getUrl() {
        return Constants.SEARVICE_APP;
    }

    @Override
    protected HosBeanDetailReq getData() {
        return req;
    }

    @Override
    protected String getDataStr() {
        return null;
    }

    public HosBeanDetailReq req = new HosBeanDetailReq();
}
