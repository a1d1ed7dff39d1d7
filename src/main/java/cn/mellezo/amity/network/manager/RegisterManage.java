/*
 * Registers an account with a password and a captcha: setData copies the three values onto the net
 * source and doRequest sends them. Results go through a DataManagerListener with no override,
 * unlike the managers that relabel result codes.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.account.RegisterData;
import cn.mellezo.amity.network.source.account.RegisterNetSource;

/**
 * 注册
 */
public class RegisterManage extends AbstractSourceHandler<RegisterData> {
	/** 注册成功 */
	public static final int TASK_ADD_SUCESSU = 1000;
	
	/** 注册失败 */
    public static final int TASK_ADD_FAILURE = 1001;
    
    private DataManagerListener dataManagerListener = new DataManagerListener();
	
	private RegisterNetSource netSource = null;
	
	public RegisterManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new RegisterNetSource();
		netSource.setRequsetListener(dataManagerListener);
	}
    
	/**
	 * Values are stored as given, with no format or null checks before the request.
	 */
	public void setData(String account, String password, String captcha) {
		netSource.account = account;
		netSource.password = password;
		netSource.captcha = captcha;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
