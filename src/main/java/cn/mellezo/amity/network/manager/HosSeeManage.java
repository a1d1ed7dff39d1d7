/*
 * Records that a user viewed a hospital: setData stores the user id and the hospital id on the net
 * source and doRequest sends them. Results pass through an anonymous listener that reports success
 * as 21 and failure as 22, whatever code arrives. These are the same numbers the hospital list
 * managers use.
 */
package cn.mellezo.amity.network.manager;

import android.os.Message;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.hos.HosSeeData;
import cn.mellezo.amity.network.source.hos.HosSeeNetSource;

public class HosSeeManage extends AbstractSourceHandler<HosSeeData > {
	/** 访问浏览成功 */
	public static final int WHAT_HOS_SEE_SUCCESS= 21;
	/** 访问浏览失败 */
    public static final int WHAT_HOS_SEE_FAILED = 22;
    
    private DataManagerListener listener = new DataManagerListener(){
		@Override
		public Message onDealFailed(int what,HosSeeData data, String msg) {
			return super.onDealFailed(WHAT_HOS_SEE_FAILED, data, msg);
		}
		@Override
		public Message onDealSucceed(int what, HosSeeData data, String msg) {
			return super.onDealSucceed(WHAT_HOS_SEE_SUCCESS, data, msg);
		}
	};
	
	private HosSeeNetSource netSource = null;
    
	public HosSeeManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new HosSeeNetSource();
		netSource.setRequsetListener(listener);
	}

	/**
	 * Both ids should be set before doRequest, because this class does not check them for null.
	 */
	public void setData(String userId, String hosId) {
		netSource.userId =userId ;
		netSource.hosId =hosId ;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
