/*
 * Builds the home tab: a refreshable hospital list whose header holds shortcut links and an ad
 * carousel, and whose footer shows up to three news items. onCreate wires the views and fires the
 * first index request. OnBack receives the result and fills the carousel, the hospital adapter and
 * the news slots; pull-to-refresh repeats the same request. The carousel auto-advances through
 * ImageHandler, onTouch pauses and resumes it, and onPageSelected keeps the dot indicators in
 * step. A news item opened from the footer comes back through onSetData, which swaps the updated
 * bean into newsList and redraws its slot.
 */
package cn.mellezo.amity.ui.pager.mainpager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.IndexManage;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.network.parameter.result.bean.SysAdSetting;
import cn.mellezo.amity.network.parameter.result.bean.SysHos;
import cn.mellezo.amity.network.source.index.IndexData;
import cn.mellezo.amity.ui.activity.AccessBodyActivity;
import cn.mellezo.amity.ui.activity.AccessFriendlyActivity;
import cn.mellezo.amity.ui.activity.AccessNormalDetailActivity;
import cn.mellezo.amity.ui.activity.MessageDetailsActivity;
import cn.mellezo.amity.ui.activity.SelectHospitalActivity;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.adapter.HospitalListAdapter;
import cn.mellezo.amity.ui.adapter.ViewPagesAdapter;
import cn.mellezo.amity.ui.pager.BasePager;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.AppSettingUtile;
import cn.mellezo.amity.ui.utile.ImageUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;

import java.util.ArrayList;
import java.util.List;

public class MainPagerHome extends BasePager implements View.OnClickListener,LoadMoreList.OnRenovationBack,ViewPager.OnPageChangeListener,View.OnTouchListener {
	/*
	 * 定义控件
     */
	private LoadMoreList mRefreshLv;
	private View mHeaderView,mFooterView;
	//轮播
	private View hendvpRl;
	private LinearLayout circleLl;
	//ViewPager
	private ViewPager pager;
	private ViewPagesAdapter viewPagesAdapter;
	/**
	 * Holds the three footer news slots in display order; slot i shows newsList item i and matches
	 * the index passed to goNewsDetail.
	 */
	private ArrayList<View> messagesView = new ArrayList<View>();
	private HospitalListAdapter adapter;
	private IndexManage indexManage;
	/**
	 * Set by each successful index response and read by the footer and by onSetData, so it must be
	 * non-null before those run.
	 */
	private List<BizNews> newsList;
	

	/**定义变量  **/
	//轮播点
	private ArrayList<ImageView> images;
	//自动切换消息
	private final int HANDLER_START = 1;
	//切换时长
    private final int TIME = 3000;//3秒

    public MainPagerHome(BaseActivity activity, boolean isLoadingShow) {
		super(activity,isLoadingShow);
	}
    
    public MainPagerHome(BaseActivity activity, boolean isLoadingShow,OnGoMessage onGoMessage) {
		super(activity,isLoadingShow);
		this.onGoMessage = onGoMessage;
	}

	@Override
	protected View onCreate() {
		View view = LayoutInflater.from(baseActivity).inflate(R.layout.list_view_renovation, null);
        mHeaderView  = LayoutInflater.from(baseActivity).inflate(R.layout.main_page_home_head, null);
        mHeaderView.findViewById(R.id.access_rl).setOnClickListener(this);
        mHeaderView.findViewById(R.id.access_bz_tv).setOnClickListener(this);
        mHeaderView.findViewById(R.id.access_tx_tv).setOnClickListener(this);
        mHeaderView.findViewById(R.id.friendly_layout).setOnClickListener(this);
        mHeaderView.findViewById(R.id.home_friendly_ll).setOnClickListener(this);
        initImage(mHeaderView);

        mFooterView = LayoutInflater.from(baseActivity).inflate(R.layout.main_page_home_foot, null);
		initFootView();
        mRefreshLv = (LoadMoreList) view.findViewById(R.id.list_lv);
		// Load-more is turned off, so the list only supports pull-to-refresh, which reaches
		// onRefresh.
		mRefreshLv.setStart(this, (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout),true);
		mRefreshLv.setisLoadMore(false);

        mRefreshLv.addHeaderView(mHeaderView);
        mRefreshLv.addFooterView(mFooterView);
		adapter =  new HospitalListAdapter(baseActivity);
		mRefreshLv.setAdapter(adapter);
        indexManage = new IndexManage(this);
		doRequest();
		return view;
	}

	@Override
	public void doRequest() {
        indexManage.doRequest();
	}

	private void initFootView() {
        mFooterView.findViewById(R.id.message_layout).setOnClickListener(this);
        messagesView.add(mFooterView.findViewById(R.id.home_message_one_il));
        messagesView.add(mFooterView.findViewById(R.id.home_message_two_il));
        messagesView.add(mFooterView.findViewById(R.id.home_message_three_il));
        mFooterView.findViewById(R.id.home_message_one_il).setOnClickListener(this);
        mFooterView.findViewById(R.id.home_message_two_il).setOnClickListener(this);
        mFooterView.findViewById(R.id.home_message_three_il).setOnClickListener(this);
	}
	
	//初始化轮播图
	private void initImage(View mBaseView) {
		hendvpRl = mBaseView.findViewById(R.id.hend_vp_rl);
		circleLl = (LinearLayout) mBaseView.findViewById(R.id.home_circle_ll);
		pager = (ViewPager) mBaseView.findViewById(R.id.hend_vp);
	}
	
	//重新设置照片和小点
	private void resetImage(List<SysAdSetting> adList){
		// Any pending auto-advance is cancelled first, so a refresh never leaves two tick chains
		// running at once.
		imageHandler.removeMessages(HANDLER_START);
		if(adList!=null&&adList.size()!=0){
            ArrayList<SysAdSetting> list = new ArrayList<SysAdSetting>();
			for (int i = 0; i < adList.size(); i++) {
                list.add(adList.get(i));
				// The break comes after the add, so at most four ads are kept: with six ads,
				// indices 0 to 3 are copied and then the loop stops.
				if(i==3) break;
				
			}
            ArrayList<BasePager> basePagers = AppSettingUtile.getImageView(list, baseActivity);
			//设置适配器
			if (viewPagesAdapter == null) {
				viewPagesAdapter = new ViewPagesAdapter(basePagers);
				pager.setAdapter(viewPagesAdapter);
			}else{
				viewPagesAdapter.setData(basePagers);
			}
			circleLl.removeAllViews();
			images = AppSettingUtile.initCircle(list.size(), circleLl);
			//开始自动切换图片
			if(list.size()>=2){
				imageHandler.sendEmptyMessageDelayed(HANDLER_START, TIME);
				//给轮播ViewPager添加事件
				pager.setOnTouchListener(this);
				pager.setOnPageChangeListener(this);
			}
			if(list.size()>0){
				hendvpRl.setVisibility(View.VISIBLE);
			}else{
				hendvpRl.setVisibility(View.GONE);
			}
		}else{
			hendvpRl.setVisibility(View.GONE);
		}
	}

	private void initMessagesView(){
		for (int i = 0; i < messagesView.size(); i++) {
			View message = messagesView.get(i);
			// Slots beyond the news count are hidden: with two news items, the third slot is gone
			// and the first two are filled.
			if(i>=newsList.size()){
				message.setVisibility(View.GONE);
			}else{
				message.setVisibility(View.VISIBLE);
				BizNews bean = newsList.get(i);
				initMessagesView(message, bean);
			}
		}
	}

	private void initMessagesView(View message , BizNews bean){
		ImageView titleIv = (ImageView) message.findViewById(R.id.item_title_iv);
		TextView titleTv = (TextView) message.findViewById(R.id.item_title_tv);
		TextView detailsTv = (TextView) message.findViewById(R.id.item_details_tv);
		TextView zanTv = (TextView) message.findViewById(R.id.item_zan_tv);
		TextView kanTv = (TextView) message.findViewById(R.id.item_kan_tv);
		ImageUtile.loadingImage(titleIv,bean.getNewsPic(), R.mipmap.hospital_null);
		titleTv.setText(bean.getNewsName());
		detailsTv.setText(bean.getNewsContent());
		// Counts are turned into strings before setText, since a numeric argument would pick the
		// resource-id overload.
		zanTv.setText(bean.getYesTimes()+"");
		kanTv.setText(bean.getNewsViews()+"");
	}

	/**
	 * Stays null when the two-argument constructor is used, and then tapping the news header does
	 * nothing.
	 */
	private OnGoMessage onGoMessage;
	public interface OnGoMessage{
		void goMessage();
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.access_rl:
		// Both the access card and the friendly layout open hospital selection.
		case R.id.friendly_layout:
			ActivityUtile.startActivity(SelectHospitalActivity.class);
			break;
        case R.id.home_friendly_ll:
            ActivityUtile.startActivity(AccessFriendlyActivity.class);
            break;
		case R.id.access_bz_tv:
			ActivityUtile.startActivity(AccessNormalDetailActivity.class);
			break;
		case R.id.access_tx_tv:
			ActivityUtile.startActivity(AccessBodyActivity.class);
			break;
		case R.id.message_layout:
			if(onGoMessage!=null){
				onGoMessage.goMessage();
			}
			break;
		case R.id.home_message_one_il:
			goNewsDetail(0);
			break;
		case R.id.home_message_two_il:
			goNewsDetail(1);
			break;
		case R.id.home_message_three_il:
			goNewsDetail(2);
			break;
		default:
			break;
		}
	}

	private void goNewsDetail(int pos){
		BizNews bean = newsList.get(pos);
		// pagerIndex -1 marks the bean as opened from this footer, and listIndex records its slot,
		// so onSetData can put the returned bean back by position without searching.
		bean.pagerIndex = -1;
		bean.listIndex = pos;
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean",bean);
		ActivityUtile.startActivity(MessageDetailsActivity.class,bundle);
	}

	@Override
	public void onSetData(Object obj) {
		BizNews bizNews = (BizNews) obj;
		// Beans opened elsewhere are matched by id, comparing their String.valueOf text. The first
		// match is replaced and redrawn, and an id that is not among the footer news changes
		// nothing.
		if(bizNews.pagerIndex != -1){
			for (int i = 0; i < newsList.size(); i++) {
				BizNews bean = newsList.get(i);
				boolean isEquality = String.valueOf(bean.getNewsId()).equals(String.valueOf(bizNews.getNewsId()));
				if(isEquality){
					newsList.set(i, bizNews);
					View message = messagesView.get(i);
					initMessagesView(message, bizNews);
					return;
				}
			}
		}else{
			// Beans opened from the footer go straight back into the slot stored in listIndex.
			newsList.set(bizNews.listIndex, bizNews);
			View message = messagesView.get(bizNews.listIndex);
			initMessagesView(message, bizNews);
		}
	}

	@Override
	public void OnRenovationStart() {

	}

	@Override
	public void onRefresh() {
		doRequest();
	}

	@Override
	public void OnBack(int what, Object obj,String msg) {
		// 300 is the success code; any other code marks loading as failed and leaves the previous
		// data on screen.
		switch (what) {
		case 300:
			IndexData data = (IndexData) obj;
			List<SysHos> list = data.obj.getSysHos();
			// newsList must be assigned before initMessagesView below, which reads it.
			newsList = data.obj.getBizNews();
			resetImage(data.obj.getSysAdSettings());
			adapter.setList(list);
			initMessagesView();
			loadingSucceed();
			break;
		default:
			loadingFailed();
			break;
		}
		// The refresh indicator is ended on both success and failure, and any server message is
		// shown after that.
		mRefreshLv.OnRenovationComplete();
		if(!TextUtils.isEmpty(msg)){
			ToastUtile.showToast(msg);
		}
	}
	
	/**
	 * 轮播图片自动播放类
	 */
	class ImageHandler extends Handler{
		/**
		 * Moves the carousel one page per tick and then reschedules itself every TIME ms. It keeps
		 * running until removeMessages clears it or the activity finishes.
		 */
		@Override
		public void handleMessage(Message msg) {
			if (baseActivity.isFinishing()) {
				return;
			}
			// count is the last page index. Stepping past it jumps back to page 0 without
			// animation, so with four pages the move from page 3 goes straight to 0 instead of
			// scrolling back across every page.
			int count = viewPagesAdapter.basePagers.size()-1;
			int index = pager.getCurrentItem();
			index++;
			if(index>count){
				index = 0;
				pager.setCurrentItem(index, false);
			}else{
				pager.setCurrentItem(index, true);
			}
			
			//延时TIME毫秒后再次发消息给handler
			sendEmptyMessageDelayed(HANDLER_START, TIME);
		}
	}
	
	/**
	 * Created along with the pager, so it runs on the thread that built this page, which is the
	 * thread the carousel views are touched on.
	 */
	private ImageHandler imageHandler = new ImageHandler();

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		// Pressing pauses auto-advance, and lifting (or a cancel, when the list takes the gesture)
		// restarts it with a full TIME delay. It returns false, so the pager still handles the
		// swipe.
		int action = arg1.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			//手指按下
			imageHandler.removeMessages(HANDLER_START);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			//手指松开
			imageHandler.sendEmptyMessageDelayed(HANDLER_START, TIME);
			break;

		default:
			break;
		}
		return false;
	}

	//页卡切换监听
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	@Override
	public void onPageSelected(int arg0) {
		//当前的图片的选取
		for (int i = 0; i < images.size(); i++) {
			if(i==arg0){
				images.get(i).setImageResource(R.drawable.circle_select_true);
			}else{
				images.get(i).setImageResource(R.drawable.circle_select_false);
			}
		}
	}
	
}
