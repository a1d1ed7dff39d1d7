/*
 * Carries a HocConfig holding only the hosId set by HosConfigNetSource; getData returns it as is,
 * with Constants.SEARVICE_APP as the URL and null from getDataStr.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.HocConfig;

public class HosConfigReq extends AbstractRequestData<HocConfig> {
    @Override
    protected String getUrl() {
        return Constants.SEARVICE_APP;
    }

    @Override
    protected HocConfig getData() {
        return req;
    }

    @Override
    protected String getDataStr() {
        return null;
    }

    public HocConfig req = new HocConfig();
}
