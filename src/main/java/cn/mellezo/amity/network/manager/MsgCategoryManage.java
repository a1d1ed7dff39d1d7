/*
 * Fetches the list of message categories. There is no setter, so doRequest is the only call needed
 * after construction and each call repeats the same request. Results go through a
 * DataManagerListener that is not overridden here.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.msg.MsgCategoryData;
import cn.mellezo.amity.network.source.msg.MsgCategoryNetSource;

/**
 * 咨询-分类
 */
public class MsgCategoryManage extends AbstractSourceHandler<MsgCategoryData> {
	
	private DataManagerListener dataManagerListener = new DataManagerListener();
	private MsgCategoryNetSource netSource = null;
	
	public MsgCategoryManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new MsgCategoryNetSource();
		netSource.setRequsetListener(dataManagerListener);
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
