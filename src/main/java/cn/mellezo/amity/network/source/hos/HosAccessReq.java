/*
 * Wraps a HosAccessBeanReq that HosAccessNetSource fills field by field; getData hands back that
 * same instance, getUrl returns Constants.SEARVICE_APP and getDataStr returns null.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.HosAccessBeanReq;

public class HosAccessReq extends AbstractRequestData<HosAccessBeanReq> {
    @Override
    protected String getUrl() {
        return Constants.SEARVICE_APP;
    }

    @Override
    protected HosAccessBeanReq getData() {
        return req;
    }

    @Override
    protected String getDataStr() {
        return null;
    }

    public HosAccessBeanReq req = new HosAccessBeanReq();
}
