/*
 * Loads a paged hospital list with no filter set in this class. The anonymous listener relabels
 * each success as 21 and each failure as 22. Paging state sits on the net source: doNetRequest and
 * doRequest keep it, and onResetPage clears the paginator, sets page 1 and requests. onRestPage
 * and setData do the same reset without requesting, so a call to doRequest must follow them.
 */
package cn.mellezo.amity.network.manager;

import android.os.Message;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.hos.HosListData;
import cn.mellezo.amity.network.source.hos.HosListNetSource;

public class HosListManage extends AbstractSourceHandler<HosListData> {
	/** 收藏医院删除成功*/ 
	public static final int WHAT_HOS_DELETE_SUCCESS = 21 ;
	/**收藏医院删除失败*/  
	public static final int WHAT_HOS_DELETE_FAILED = 22 ;

	private DataManagerListener listener = new DataManagerListener() {

		@Override
		public Message onDealSucceed(int what, HosListData data, String msg) {
			return super.onDealSucceed(WHAT_HOS_DELETE_SUCCESS, data, msg);
		}
		@Override
		public Message onDealFailed(int what, HosListData data, String msg) {
			return super.onDealFailed(WHAT_HOS_DELETE_FAILED, data, msg);
		}
	};

	private HosListNetSource netSource = null;

	public HosListManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new HosListNetSource();
		netSource.setRequsetListener(listener);
	}
	
	public void doNetRequest() {
		netSource.doRequest();
	}

	/**
	 * Clears the paginator, sets page back to 1 and then requests at once.
	 */
	public void onResetPage() {
		netSource.paginator = null;
		netSource.page = 1;
		netSource.doRequest();
	}	
	
	/**
	 * Starts the list again from its first page, without a request.
	 */
	public void onRestPage() {
		netSource.paginator = null;
		netSource.page = 1;
	}

	/**
	 * Takes no filter. It only resets paging ahead of doRequest.
	 */
	public void setData() {
		onRestPage();
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
