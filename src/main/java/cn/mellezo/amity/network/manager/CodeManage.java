/*
 * Requests a verification code for a mobile number under one of three service names, chosen by
 * whichever setData method ran last. The anonymous listener relabels every success as 500 and
 * every failure as 501 before handing the result to the superclass, so callers can tell captcha
 * results apart by these codes. Call a setData method before doRequest so that both the mobile
 * number and the service name are filled in.
 */
package cn.mellezo.amity.network.manager;

import android.os.Message;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.account.CodeData;
import cn.mellezo.amity.network.source.account.CodeNetSource;

/**
 * 验证码
 */
public class CodeManage extends AbstractSourceHandler<CodeData> {
	public static final int CODE_WHAT_SUCCEED = 500;
    public static final int CODE_WHAT_FAILED = 501;
    
    /**
     * The incoming what value is ignored on both paths.
     */
    private DataManagerListener dataManagerListener = new DataManagerListener(){
		@Override
		public Message onDealFailed(int what,CodeData data, String msg) {
			return super.onDealFailed(CODE_WHAT_FAILED, data, msg);
		}
		@Override
		public Message onDealSucceed(int what,CodeData data, String msg) {
			return super.onDealSucceed(CODE_WHAT_SUCCEED, data, msg);
		}
	};
	
	private CodeNetSource netSource = null;
    
	private String loginIn = "yhyhgx.captcha.login";

	public CodeManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new CodeNetSource();
		netSource.setRequsetListener(dataManagerListener);
	}

	/**
     * 
     * @param userMobile 手机号
     */
	public void setDataLoginIn(String userMobile) {
		netSource.userMobile = userMobile;
		netSource.service = loginIn;
	}

	/**
	 * All three setters write the same two fields, so only the last one called before doRequest
	 * takes effect.
	 */
	public void setDataRegister(String userMobile) {
		netSource.userMobile = userMobile;
		netSource.service = "yhyhgx.captcha.register";
	}

	public void setDataForgetPassword(String userMobile) {
		netSource.userMobile = userMobile;
		netSource.service = "yhyhgx.captcha.pwd.find";
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
