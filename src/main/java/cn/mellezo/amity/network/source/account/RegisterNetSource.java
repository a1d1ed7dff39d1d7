/*
 * Registers with account, password and captcha, then maps the generic ResultObject reply onto
 * RegisterData. getRequest copies the three public fields into a fresh RegisterReq on each call.
 * parseResp keeps the SysUser payload, the status and the token.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultObject;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class RegisterNetSource extends AbstractSourceRTS<RegisterData, RegisterReq> {
	
	private final String TAG = "RegisterNetSource";
	public String account;
	public String captcha;
	public String password;


	@Override
	protected RegisterReq getRequest() {
		RegisterReq req=new RegisterReq();
		// The account value is sent as the user mobile.
		req.req.setUserMobile(account);
		req.req.setUserPassword(password);
		req.req.setCaptcha(captcha);
		return req;
	}

	@Override
	protected RegisterData parseResp(byte[] bytes, byte[] requestBytes) {
		String json = new String(bytes);
		DLog.e(TAG, "-----" + json);
		// SysUser is passed as the element type, so getObj below yields the user.
		ResultObject<SysUser> data = JSONUtile.json2Obj(json,
				ResultObject.class, SysUser.class);
		RegisterData respData = null;
		// If json2Obj yields null, the method returns null. Otherwise the token is taken from the
		// wrapper, not from the SysUser.
		if (data != null) {
			respData = new RegisterData();
			respData.data = data.getObj();
			respData.code = data.getCode();
			respData.msg = data.getMsg();
			respData.token = data.getToken();
		}
		return respData;
	}

}
