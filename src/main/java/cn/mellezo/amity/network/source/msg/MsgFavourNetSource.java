/*
 * Sends a favour action for one news item and parses the reply. getRequest copies newsId and
 * clickFlag into a fresh MsgFavourReq. parseResp logs the JSON and maps it through ResultObject
 * with BizNews, then copies object, code and message into a MsgFavourData. It returns null when
 * parsing yields nothing.
 */
package cn.mellezo.amity.network.source.msg;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultObject;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class MsgFavourNetSource extends AbstractSourceRTS<MsgFavourData, MsgFavourReq> {

    private final String TAG = "MsgFavourNetSource";

    public Integer newsId;

    /**
     * Passed through to the bean as-is; its value is not checked here.
     */
    public String clickFlag;

    @Override
    protected MsgFavourReq getRequest() {
        MsgFavourReq req = new MsgFavourReq();
        req.req.setNewsId(newsId);
        req.req.setClickFlag(clickFlag);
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
