/*
 * Asks for the BizCommentHosSubConfig list of one hospital: getRequest puts hosId into a
 * HosConfigReq, and parseResp decodes the reply into HosConfigData. hosId must be set before the
 * call.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultListObject;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosSubConfig;
import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class HosConfigNetSource extends AbstractSourceRTS<HosConfigData, HosConfigReq> {

    @Override
    protected HosConfigReq getRequest() {
        HosConfigReq req = new HosConfigReq();
        req.req.setHosId(hosId);
        return req;
    }

    @Override
    protected HosConfigData parseResp(byte[] retSrc, byte[] reqSrc) {
        String json = new String(retSrc);
        // Logs the raw reply through DLog.e under TAG before parsing, so it is written even if
        // parsing throws.
        DLog.e(TAG,"-----"+json);

        HosConfigData data = null;
        ResultListObject<BizCommentHosSubConfig> result = JSONUtile.json2Obj(json, ResultListObject.class, BizCommentHosSubConfig.class);
        // When json2Obj yields null the method returns null.
        if (result != null) {
            data = new HosConfigData();
            data.data = result.getList();
            data.code = result.getCode();
            data.msg = result.getMsg();
        }
        return data;
    }

    public String hosId;

    private final String TAG = "HosConfigNetSource";
}
