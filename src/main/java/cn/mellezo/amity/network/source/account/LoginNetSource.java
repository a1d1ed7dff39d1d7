/*
 * Sends a login with mobile number and captcha and turns the reply into LoginData, copying the
 * user, token, code and msg from a ResultObject of SysUser.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultObject;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.JSONUtile;

/**
 * 手机号 + 验证码登录
 */
public class LoginNetSource extends AbstractSourceRTS<LoginData, LoginReq> {

	private final String TAG = "LoginNetSource";
	public String userMobile;
	public String captcha;

	@Override
	protected LoginReq getRequest() {
		// Each doRequest builds a new request from the current userMobile and captcha, which
		// LoginManage.setData sets.
		LoginReq req = new LoginReq();
		req.req.setUserMobile(userMobile);
		req.req.setCaptcha(captcha);
		return req;
	}

	@Override
	protected LoginData parseResp(byte[] bytes, byte[] requestBytes) {
		String json = new String(bytes);
		DLog.e(TAG, "-----" + json);
		ResultObject<SysUser> data = JSONUtile.json2Obj(json, ResultObject.class, SysUser.class);
		// This stays null when parsing fails, and AbstractSourceRTS then reports a parse failure.
		LoginData respData = null;
		if (data != null) {
			respData = new LoginData();
			respData.data = data.getObj();
			respData.token = data.getToken();
			respData.code = data.getCode();
			respData.msg = data.getMsg();
		}
		return respData;
	}

}
