/*
 * Sends userMobile, userPassword and captcha in a new ForgetPasswordReq and reduces the reply to a
 * status. Parsing goes through BaseResult, so only code and msg reach ForgetPasswordData.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.BaseResult;
import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class ForgetPasswordNetSource extends AbstractSourceRTS<ForgetPasswordData, ForgetPasswordReq> {
	
	private final String TAG = "ForgetPasswordNetSource";
	public String userMobile;
	public String userPassword;
	public String captcha;


	/**
	 * Reads the three public fields at call time, so set them first; any left unset are passed to
	 * the setters as null.
	 */
	@Override
	protected ForgetPasswordReq getRequest() {
		ForgetPasswordReq req=new ForgetPasswordReq();
		req.req.setUserMobile(userMobile);
		req.req.setUserPassword(userPassword);
		req.req.setCaptcha(captcha);
		return req;
	}

	@Override
	protected ForgetPasswordData parseResp(byte[] bytes, byte[] requestBytes) {
		String json = new String(bytes);
		DLog.e(TAG, "-----" + json);
		// Nothing beyond code and msg is kept, and the data field of the result is never assigned.
		BaseResult data = JSONUtile.json2Obj(json, BaseResult.class);
		ForgetPasswordData respData = null;
		// If json2Obj yields null, the method returns null rather than an empty result.
		if (data != null) {
			respData = new ForgetPasswordData();
			respData.code = data.getCode();
			respData.msg = data.getMsg();
		}
		return respData;
	}

}
