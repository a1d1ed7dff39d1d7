/*
 * Sends a caller-built HospitalRemarkOn bean and decodes the single BizCommentHosVo in the reply
 * into HospitalRemarkOnData. getRequest puts bean itself into the request, not a copy, so the
 * caller must assign bean first, and any later change to that object shows up in the next request.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.request.HospitalRemarkOn;
import cn.mellezo.amity.network.parameter.result.ResultObject;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class HospitalRemarkOnSource extends AbstractSourceRTS<HospitalRemarkOnData, HospitalRemarkOnReq> {

    @Override
    protected HospitalRemarkOnReq getRequest() {
        HospitalRemarkOnReq req = new HospitalRemarkOnReq();
        // Replaces the HospitalRemarkOn made by the field initializer; if bean is null, getData
        // returns null.
        req.req = bean;
        return req;
    }

    @Override
    protected HospitalRemarkOnData parseResp(byte[] retSrc, byte[] reqSrc) {
        String json = new String(retSrc);
        DLog.e(TAG,"-----"+json);

        HospitalRemarkOnData data = null;
        ResultObject<BizCommentHosVo> result = JSONUtile.json2Obj(json, ResultObject.class, BizCommentHosVo.class);
        // When json2Obj yields null the method returns null; otherwise obj, code and msg are
        // copied.
        if (result != null) {
            data = new HospitalRemarkOnData();
            data.data = result.getObj();
            data.code = result.getCode();
            data.msg = result.getMsg();
        }
        return data;
    }

    public HospitalRemarkOn bean;

    private final String TAG = "HospitalRemarkOnSource";
}
