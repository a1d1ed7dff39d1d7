/*
 * Request wrapper whose IndexBeanReq payload is created once in the constructor. getData hands
 * back that same object, so fields set on req are what getData returns.
 */
package cn.mellezo.amity.network.source.index;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.IndexBeanReq;

public class IndexReq extends AbstractRequestData<IndexBeanReq> {

    public IndexBeanReq req;

    public IndexReq() {
        req = new IndexBeanReq();
    }

    @Override
    protected IndexBeanReq getData() {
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
