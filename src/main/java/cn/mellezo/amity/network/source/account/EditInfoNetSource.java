/*
 * Sends a profile edit and turns the reply into LoginData. getRequest copies the three public
 * fields into a new request, and parseResp reads a ResultObject of SysUser and copies obj, code
 * and msg.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultObject;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.JSONUtile;

/**
 * 修改个人信息, 返回修改后的用户
 */
public class EditInfoNetSource extends AbstractSourceRTS<LoginData, EditInfoReq> {

	private final String TAG = "EditInfoNetSource";
	public String userNickName;
	public String userHeadPic;
	public String userIdcard;

	@Override
	protected EditInfoReq getRequest() {
		EditInfoReq req = new EditInfoReq();
		req.req.setUserNickname(userNickName);
		req.req.setUserHeadpic(userHeadPic);
		req.req.setUserIdCard(userIdcard);
		return req;
	}

	@Override
	protected LoginData parseResp(byte[] bytes, byte[] requestBytes) {
		// Unlike LoginNetSource, this does not copy the token, so LoginData.token is left unset
		// here.
		String json = new String(bytes);
		DLog.e(TAG, "-----" + json);
		ResultObject<SysUser> data = JSONUtile.json2Obj(json, ResultObject.class, SysUser.class);
		LoginData respData = null;
		// When parsing fails, null is returned, and AbstractSourceRTS reports it as a parse
		// failure.
		if (data != null) {
			respData = new LoginData();
			respData.data = data.getObj();
			respData.code = data.getCode();
			respData.msg = data.getMsg();
		}
		return respData;
	}

}
