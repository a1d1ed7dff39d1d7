/*
 * Sends a caller-filled ResetPwdReq and reduces the reply to code and msg. The request object is
 * created once and returned as is, so values set on req.req persist from one call to the next.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultObject;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class ResetPwdNetSource extends
		AbstractSourceRTS<AbstractResponseData, ResetPwdReq> {
	public ResetPwdReq req = new ResetPwdReq();

	@Override
	protected ResetPwdReq getRequest() {
		return req;
	}

	@Override
	protected AbstractResponseData parseResp(byte[] bytes, byte[] requestBytes) {
		String json = new String(bytes);
		// The parsed payload is never read; only msg and code are copied. If json2Obj yields null,
		// the method returns null.
		ResultObject<AbstractResponseData> rsp = JSONUtile.json2Obj(json,ResultObject.class, AbstractResponseData.class);
		AbstractResponseData respData = null;
		if (rsp != null) {
			respData = new AbstractResponseData();
			respData.msg = rsp.getMsg();
			respData.code = rsp.getCode();
		}
		return respData;
	}

}
