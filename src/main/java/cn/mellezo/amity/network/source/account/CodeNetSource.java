/*
 * Builds a CodeReq from userMobile and service, and turns the raw response bytes into CodeData.
 * getRequest reads both public fields into a fresh CodeReq on each call, so callers set them
 * before the request is built.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.bean.Code;
import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class CodeNetSource extends AbstractSourceRTS<CodeData, CodeReq> {
	
	private final String TAG = "CodeNetSource";
	public String userMobile;
	public String service;

	@Override
	protected CodeReq getRequest() {
		CodeReq req=new CodeReq();
		req.req.setUserMobile(userMobile);
		req.req.setService(service);
		return req;
	}

	@Override
	protected CodeData parseResp(byte[] bytes, byte[] requestBytes) {
		// new String(bytes) decodes with the platform default charset.
		String json = new String(bytes);
		DLog.e(TAG, "-----" + json);
		// The body is parsed as a single Code. If json2Obj yields null, the method returns null
		// rather than an empty CodeData.
		Code data = JSONUtile.json2Obj(json, Code.class);
		CodeData respData = null;
		if (data != null) {
			respData = new CodeData();
			respData.data = data;
			respData.code = data.getCode();
			respData.msg = data.getMsg();
		}
		return respData;
	}

}
