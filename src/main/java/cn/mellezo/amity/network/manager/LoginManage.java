/*
 * Wires a login net source to this handler's listener in the constructor, so login results reach
 * the RequestBack on the main thread. Callers set the mobile number and captcha with setData, then
 * call doRequest.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.account.LoginData;
import cn.mellezo.amity.network.source.account.LoginNetSource;

/**
 * 登录
 */
public class LoginManage extends AbstractSourceHandler<LoginData> {
	private DataManagerListener dataManagerListener = new DataManagerListener();
	private LoginNetSource netSource = null;

	public LoginManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new LoginNetSource();
		netSource.setRequsetListener(dataManagerListener);
	}

	/**
	 * @param userMobile 手机号
	 * @param captcha 验证码
	 */
	public void setData(String userMobile, String captcha) {
		// These values are read only when doRequest builds the request, so set them first.
		netSource.userMobile = userMobile;
		netSource.captcha = captcha;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
