/*
 * Resets a password: setData copies the mobile number, new password and code onto the net source,
 * and doRequest sends them. The values stay on the source after the request, so a repeat doRequest
 * resends the same set unless setData is called again.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.account.ForgetPasswordData;
import cn.mellezo.amity.network.source.account.ForgetPasswordNetSource;

/**
 * 重置密码
 */
public class ForgetPasswordManage extends AbstractSourceHandler<ForgetPasswordData> {
	private DataManagerListener dataManagerListener = new DataManagerListener();
	private ForgetPasswordNetSource netSource = null;

	public ForgetPasswordManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new ForgetPasswordNetSource();
		netSource.setRequsetListener(dataManagerListener);
	}
	/**
	 * 
	 * @param userMobile 手机号
	 * @param password 密码
	 * @param code 安全码
	 */
	public void setData(String userMobile, String password, String code) {
		netSource.userMobile = userMobile;
		netSource.userPassword = password;
		// The code parameter is stored in the captcha field.
		netSource.captcha = code;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
