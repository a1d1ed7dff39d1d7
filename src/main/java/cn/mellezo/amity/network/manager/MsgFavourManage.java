/*
 * Sends a like action for a news item: setData stores the item id and a click flag string, and
 * doRequest sends both. The flag's accepted values are not checked here, and results go to a
 * DataManagerListener with no override.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.msg.MsgFavourData;
import cn.mellezo.amity.network.source.msg.MsgFavourNetSource;

/**
 * 咨询-点赞计数
 */
public class MsgFavourManage extends AbstractSourceHandler<MsgFavourData> {
	private DataManagerListener dataManagerListener = new DataManagerListener();
	private MsgFavourNetSource netSource = null;
	
	public MsgFavourManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new MsgFavourNetSource();
		netSource.setRequsetListener(dataManagerListener);
	}
	
	/**
	 * Both values are replaced together on each call.
	 */
	public void setData(Integer newsId, String clickFlag) {
		netSource.newsId = newsId;
		netSource.clickFlag = clickFlag;
	}
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}
	
}
