/*
 * Fetches one page of BizCommentHosVo entries per call, sending hosId, service and commentType
 * with the page number. getRequest copies the public fields into a fresh HosAccessListReq, and
 * parseResp decodes the JSON reply into HosAccessListData. The paginator field links the two:
 * parseResp saves the server's paginator and the next getRequest asks for its next page. Set
 * paginator back to null to start again from page.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.ResultListObject;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class HosAccessListNetSource extends AbstractSourceRTS<HosAccessListData, HosAccessListReq> {

    @Override
    protected HosAccessListReq getRequest() {
        HosAccessListReq req = new HosAccessListReq();
        // A set paginator overrides page, so page is used only for the first call. parseResp
        // stores the paginator here, so the next call asks for the following page.
        if (paginator != null) {
            page = paginator.getNextPage();
        }
        req.req.setPage(page);
        req.req.setHosId(hosId);
        req.req.setService(service);
        req.req.setCommentType(commentType);
        return req;
    }

    /**
     * Returns null when json2Obj yields null; otherwise copies msg, code, list and paginator,
     * keeping the paginator on this source as well.
     */
    @Override
    protected HosAccessListData parseResp(byte[] retSrc, byte[] reqSrc) {
        HosAccessListData data = null;
        String json = new String(retSrc);
        ResultListObject<BizCommentHosVo> result = JSONUtile.json2Obj(json, ResultListObject.class, BizCommentHosVo.class);
        if (result != null) {
            data = new HosAccessListData();
            data.msg = result.getMsg();
            data.code = result.getCode();
            data.list = result.getList();
            paginator = result.getPaginator();
            data.paginator = result.getPaginator();
        }
        return data;
    }

    public Paginator paginator;
    /**
     * Example: set page to 3 before the first call and that request asks for page 3; after that,
     * getNextPage decides.
     */
    public int page = 1;
    public String hosId;
    public String service;
    public String commentType;
}
