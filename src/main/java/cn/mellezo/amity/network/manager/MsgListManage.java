/*
 * Loads a paged news list for one forum. The forum id and the page live on the net source.
 * Choosing a forum restarts at page 1, while the Paginator overload moves the page and keeps the
 * forum.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.source.msg.MsgListData;
import cn.mellezo.amity.network.source.msg.MsgListNetSource;

/**
 * 首页资讯列表 - 网咯请求管理
 */
public class MsgListManage extends AbstractSourceHandler<MsgListData> {
	private DataManagerListener dataManagerListener = new DataManagerListener();
	private MsgListNetSource netSource = null;
	
	public MsgListManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new MsgListNetSource();
		netSource.setRequsetListener(dataManagerListener);
	}
	
	public void setData(Integer forumId) {
		netSource.forumId = forumId;
		netSource.page = 1;
	}
	
	/**
	 * A null paginator gives page 1. Otherwise the page is the paginator's next page. The forum is
	 * kept.
	 */
	public void setData(Paginator paginator) {
		// Example: with a paginator whose getNextPage returns 3, page becomes 3, and with null it
		// stays 1.
		int page = 1;
		if (paginator != null) {
			page = paginator.getNextPage();
		}
		netSource.page = page;
	}
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
