/*
 * Fetches the detail of one news item by its id and types the result as MsgFavourData. setData
 * stores the id and doRequest sends it. The anonymous listener reports success as 1 and failure as
 * 2, ignoring the incoming code.
 */
package cn.mellezo.amity.network.manager;

import android.os.Message;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.msg.MsgDetailNetSource;
import cn.mellezo.amity.network.source.msg.MsgFavourData;

public class MsgDetailManage extends AbstractSourceHandler<MsgFavourData> {
	/** 咨询详情成功 */
	public static final int WHAT_DETAIL_SUCCES = 1 ;
	/** 咨询详情失败 */  
	public static final int WHAT_DETAIL_FAILED = 2 ;
	private DataManagerListener listener = new DataManagerListener() {
		@Override
		public Message onDealFailed(int what, MsgFavourData data, String msg) {
			return  super.onDealFailed(WHAT_DETAIL_FAILED, data, msg);
		}
		@Override
		public Message onDealSucceed(int what, MsgFavourData data, String msg) {
			return super.onDealSucceed(WHAT_DETAIL_SUCCES, data, msg);
		}
	};
	private MsgDetailNetSource netSource = null;
	public MsgDetailManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new MsgDetailNetSource();
		netSource.setRequsetListener(listener);
	}
	
	/**
	 * The id is an Integer stored as given, so a null reaches the net source unchanged.
	 */
	public void setData(Integer newsId) {
		netSource.newsId = newsId ;
	}
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
