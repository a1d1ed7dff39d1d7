/*
 * Sends hosId, comment text and four integer ratings in a HosAccessReq and decodes the reply into
 * HosAccessData. getRequest reads the public fields at call time, so they must be set before the
 * call. Any rating left unset goes out as 0, the int default.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultObject;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class HosAccessNetSource extends AbstractSourceRTS<HosAccessData, HosAccessReq> {

    @Override
    protected HosAccessReq getRequest() {
        HosAccessReq req = new HosAccessReq();
        req.req.setHosId(hosId);
        req.req.setCommentContent(commentContent);
        req.req.setRateEffect(rateeffect);
        req.req.setRateEnvironment(rateEnvironment);
        req.req.setRateQuick(ratequick);
        req.req.setRateTotal(rateTotal);
        return req;
    }

    /**
     * Returns null when json2Obj yields null; otherwise copies msg, code and the single obj.
     */
    @Override
    protected HosAccessData parseResp(byte[] retSrc, byte[] reqSrc) {
        HosAccessData data = null;
        String json = new String(retSrc);
        ResultObject<BizCommentHosVo> result = JSONUtile.json2Obj(json, ResultObject.class, BizCommentHosVo.class);
        if (result != null) {
            data = new HosAccessData();
            data.msg = result.getMsg();
            data.code = result.getCode();
            data.obj = result.getObj();
        }
        return data;
    }

    public String hosId;
    public String commentContent;
    /**
     * rateeffect and ratequick feed setRateEffect and setRateQuick despite their lower-case
     * spelling.
     */
    public int rateeffect;
    public int rateEnvironment;
    public int ratequick;
    public int rateTotal;
}
