/*
 * Fetches one news item. getRequest copies the public newsId into a new MsgDetailReq. parseResp
 * logs the JSON reply and maps it through ResultObject with BizNews into a MsgFavourData, the same
 * response type the favour source uses; it returns null when parsing yields nothing.
 */
package cn.mellezo.amity.network.source.msg;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultObject;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class MsgDetailNetSource extends AbstractSourceRTS<MsgFavourData, MsgDetailReq> {

    private final String TAG = "MsgDetailNetSource";

    /**
     * Read each time getRequest runs, so set it before a request is built; a null is passed to the
     * bean unchanged.
     */
    public Integer newsId;

    @Override
    protected MsgDetailReq getRequest() {
        MsgDetailReq req = new MsgDetailReq();
        req.req.setNewsId(newsId);
        return req;
    }

    @Override
    protected MsgFavourData parseResp(byte[] bytes, byte[] request) {
        String json = new String(bytes);
        DLog.e(TAG, "-----" + json);
        ResultObject<BizNews> result = JSONUtile.json2Obj(json, ResultObject.class, BizNews.class);
        MsgFavourData data = null;
        if (result != null) {
            data = new MsgFavourData();
            data.data = result.getObj();
            data.code = result.getCode();
            data.msg = result.getMsg();
        }
        return data;
    }
}
