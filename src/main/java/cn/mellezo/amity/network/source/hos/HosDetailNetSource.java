/*
 * Loads one SysHosVo by hosId: getRequest copies hosId into a HosDetailReq, and parseResp turns
 * the JSON reply into HosDetailData holding obj, code and msg.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultObject;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class HosDetailNetSource extends AbstractSourceRTS<HosDetailData, HosDetailReq> {

    @Override
    protected HosDetailReq getRequest() {
        HosDetailReq req = new HosDetailReq();
        req.req.setHosId(hosId);
        return req;
    }

    @Override
    protected HosDetailData parseResp(byte[] retSrc, byte[] reqSrc) {
        HosDetailData data = null;
        String json = new String(retSrc);
        ResultObject<SysHosVo> result = JSONUtile.json2Obj(json, ResultObject.class, SysHosVo.class);
        // When json2Obj yields null the result is null, so callers must check it before reading
        // obj.
        if (result != null) {
            data = new HosDetailData();
            data.msg = result.getMsg();
            data.code = result.getCode();
            data.obj = result.getObj();
        }
        return data;
    }

    public String hosId;
}
