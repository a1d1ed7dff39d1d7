/*
 * Builds a fresh IndexReq for each request and turns the raw reply bytes into an IndexData. The
 * bytes are decoded with the platform default charset, read as JSON into a ResultObject typed with
 * IndexBean, and its message, code and object are copied across.
 */
package cn.mellezo.amity.network.source.index;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultObject;
import cn.mellezo.amity.network.parameter.result.bean.IndexBean;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class IndexNetSource extends AbstractSourceRTS<IndexData, IndexReq> {

    @Override
    protected IndexReq getRequest() {
        return new IndexReq();
    }

    @Override
    protected IndexData parseResp(byte[] bytes, byte[] request) {
        IndexData data = null;
        String json = new String(bytes);
        ResultObject<IndexBean> result = JSONUtile.json2Obj(json, ResultObject.class, IndexBean.class);
        // A null parse result leaves data null, so the caller gets null rather than an empty
        // response.
        if (result != null) {
            data = new IndexData();
            data.msg = result.getMsg();
            data.code = result.getCode();
            data.obj = result.getObj();
        }
        return data;
    }

}
