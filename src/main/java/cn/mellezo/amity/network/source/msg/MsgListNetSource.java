/*
 * Requests a page of news items for one forum. Each time getRequest runs, the public forumId, page
 * and limit are copied into a new MsgListReq. parseResp logs the JSON reply, maps it through
 * ResultListObject with BizNews, and keeps the list, paginator, code and message.
 */
package cn.mellezo.amity.network.source.msg;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultListObject;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class MsgListNetSource extends AbstractSourceRTS<MsgListData, MsgListReq> {

    private final String TAG = "MsgListNetSource";

    public Integer forumId;
    /**
     * Defaults are page 1 with limit 30. These fields are read on every getRequest call, so
     * changing page before the next request selects another page.
     */
    public Integer page = 1;
    public Integer limit = 30;

    @Override
    protected MsgListReq getRequest() {
        MsgListReq req = new MsgListReq();
        req.req.setForumId(forumId);
        req.req.setLimit(limit);
        req.req.setPage(page);
        return req;
    }

    @Override
    protected MsgListData parseResp(byte[] bytes, byte[] request) {
        String json = new String(bytes);
        DLog.e(TAG, "-----" + json);
        ResultListObject<BizNews> result = JSONUtile.json2Obj(json, ResultListObject.class, BizNews.class);
        MsgListData data = null;
        if (result != null) {
            data = new MsgListData();
            data.data = result.getList();
            data.paginator = result.getPaginator();
            data.code = result.getCode();
            data.msg = result.getMsg();
        }
        return data;
    }
}
