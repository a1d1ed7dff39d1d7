/*
 * Loads a paged list of hospital comments, either for one hospital (setData), for the current user
 * (setMyData), or for any service name given to setSerivce. The anonymous listener relabels every
 * success as 21 and every failure as 22, whatever code arrives. Paging state lives on the net
 * source: doNetRequest and doRequest keep it, onResetPage clears it and requests page 1, and
 * onRestPage clears it without requesting.
 */
package cn.mellezo.amity.network.manager;

import android.os.Message;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.hos.HosAccessListData;
import cn.mellezo.amity.network.source.hos.HosAccessListNetSource;

public class HosAccessListManage extends AbstractSourceHandler<HosAccessListData> {
	/** -删除收藏成功*/ 
	public static final int WHAT_ACEESS_DELETE_SUCCESS = 21 ;
	/**-删除收藏失败*/  
	public static final int WHAT_ACCESS_DELETE_FAILED = 22 ;

	/**
	 * The codes 21 and 22 are the same numbers HosListManage uses.
	 */
	private DataManagerListener listener = new DataManagerListener() {

		@Override
		public Message onDealSucceed(int what, HosAccessListData data, String msg) {
			return super.onDealSucceed(WHAT_ACEESS_DELETE_SUCCESS, data, msg);
		}
		@Override
		public Message onDealFailed(int what, HosAccessListData data, String msg) {
			return super.onDealFailed(WHAT_ACCESS_DELETE_FAILED, data, msg);
		}
	};

	private HosAccessListNetSource netSource = null;

	public HosAccessListManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new HosAccessListNetSource();
		netSource.setRequsetListener(listener);
	}
	
	public void setData(String hosId) {
		netSource.hosId = hosId ;
		netSource.service = "yhyhgx.comment.hos.list";
	}
	/**
	 * Sets commentType to "1", while the doc comment list uses "2" with the same service. setData
	 * does not clear this value afterwards.
	 */
	public void setMyData() {
		netSource.service = "yhyhgx.user.comment.list";
		netSource.commentType = "1";
	}
	
	public void doNetRequest() {
		netSource.doRequest();
	}

	/**
	 * Clears the paginator, sets page back to 1 and then requests again.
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
	 * Replaces any service set by setData or setMyData until one of them runs again.
	 */
	public void setSerivce(String service) {
		netSource.service = service;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
