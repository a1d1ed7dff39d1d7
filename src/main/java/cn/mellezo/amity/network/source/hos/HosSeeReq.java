/*
 * Wraps a HospitalSeeReq carrying the userId and hosId set by HosSeeNetSource; getData returns
 * that object, getUrl returns Constants.SEARVICE_APP, and getDataStr returns null.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.HospitalSeeReq;

public class HosSeeReq extends AbstractRequestData<HospitalSeeReq> {
    @Override
    protected String getUrl() {
        return Constants.SEARVICE_APP;
    }

    @Override
    protected HospitalSeeReq getData() {
        return req;
    }

    @Override
    protected String getDataStr() {
        return null;
    }

    public HospitalSeeReq req = new HospitalSeeReq();
}
