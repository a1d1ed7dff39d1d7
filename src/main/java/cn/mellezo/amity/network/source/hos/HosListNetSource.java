/*
 * Pages through SysHosVo entries, sending only a page number. parseResp keeps the server's
 * paginator, and each later getRequest asks for paginator.getNextPage() in place of page.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.ResultListObject;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class HosListNetSource extends AbstractSourceRTS<HosListData, HosListReq> {

    @Override
    protected HosListReq getRequest() {
        HosListReq req = new HosListReq();
        // page is used only while paginator is null; setting paginator back to null restarts from
        // page.
        if (paginator != null) {
            page = paginator.getNextPage();
        }
        req.req.setPage(page);
        return req;
    }

    @Override
    protected HosListData parseResp(byte[] retSrc, byte[] reqSrc) {
        HosListData data = null;
        String json = new String(retSrc);
        ResultListObject<SysHosVo> result = JSONUtile.json2Obj(json, ResultListObject.class, SysHosVo.class);
        if (result != null) {
            data = new HosListData();
            data.msg = result.getMsg();
            data.code = result.getCode();
            data.list = result.getList();
            // If the reply has no paginator this stores null, and the next call reuses page, which
            // still holds the last page asked for.
            paginator = result.getPaginator();
            data.paginator = result.getPaginator();
        }
        return data;
    }

    public Paginator paginator;

    public int page = 1;
}
