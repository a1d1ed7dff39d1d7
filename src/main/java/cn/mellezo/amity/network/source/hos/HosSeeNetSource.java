/*
 * Requests SysUserRecord entries for a userId and hosId pair and decodes them into HosSeeData. It
 * copies the reply's paginator only into the result and keeps no state between calls, so each call
 * sends the same request for the same fields.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultListObject;
import cn.mellezo.amity.network.parameter.result.bean.SysUserRecord;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class HosSeeNetSource extends AbstractSourceRTS<HosSeeData, HosSeeReq> {

    @Override
    protected HosSeeReq getRequest() {
        HosSeeReq req = new HosSeeReq();
        req.req.setUserId(userId);
        req.req.setHosId(hosId);
        return req;
    }

    @Override
    protected HosSeeData parseResp(byte[] retSrc, byte[] reqSrc) {
        HosSeeData data = null;
        String json = new String(retSrc);
        ResultListObject<SysUserRecord> result = JSONUtile.json2Obj(json, ResultListObject.class, SysUserRecord.class);
        // When json2Obj yields null the method returns null.
        if (result != null) {
            data = new HosSeeData();
            data.msg = result.getMsg();
            data.code = result.getCode();
            data.list = result.getList();
            data.paginator = result.getPaginator();
        }
        return data;
    }

    public String userId;
    public String hosId;

}
