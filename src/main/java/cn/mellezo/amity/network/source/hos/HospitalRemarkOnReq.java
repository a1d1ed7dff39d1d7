/*
 * Wraps a HospitalRemarkOn; HospitalRemarkOnSource swaps the initial instance for its own bean, so
 * getData returns the caller's object, or null if none was set. getUrl returns
 * Constants.SEARVICE_APP.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.HospitalRemarkOn;

public class HospitalRemarkOnReq extends AbstractRequestData<HospitalRemarkOn> {
    @Override
    protected String getUrl() {
        return Constants.SEARVICE_APP;
    }

    @Override
    protected HospitalRemarkOn getData() {
        return req;
    }

    @Override
    protected String getDataStr() {
        return null;
    }
    public HospitalRemarkOn req = new HospitalRemarkOn();
}
