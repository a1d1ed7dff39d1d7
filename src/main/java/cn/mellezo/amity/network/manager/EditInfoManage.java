/*
 * Sends profile edits (nickname, head picture and id card number) and reports the result as
 * LoginData. setData only fills the three fields on the net source, and doRequest sends whatever
 * they hold at that moment. Results go to a DataManagerListener with no override, so no custom
 * result codes are applied here.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.account.EditInfoNetSource;
import cn.mellezo.amity.network.source.account.LoginData;

/**
 * 完善个人信息
 */
public class EditInfoManage extends AbstractSourceHandler<LoginData> {
	private DataManagerListener dataManagerListener = new DataManagerListener();
	private EditInfoNetSource netSource = null;

	public EditInfoManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new EditInfoNetSource();
		netSource.setRequsetListener(dataManagerListener);
	}
	/**
	 *  
	 * @param userNickName 昵称
	 * @param userHeadPic 头像
	 * @param userIdcard 身份证号
	 */
	public void setData(String userNickName, String userHeadPic, String userIdcard) {
		netSource.userNickName = userNickName;
		netSource.userHeadPic = userHeadPic;
		netSource.userIdcard = userIdcard;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
