/*
 * Builds the home tab: a pull-to-refresh list whose header holds a banner carousel and shortcut
 * links, filled from an index response. onCreate first shows the IndexBean cached by
 * DataSaveUtile, then asks IndexManage for fresh data. OnBack with code 300 rebuilds the carousel,
 * refills the list adapter and overwrites the cache. The carousel advances through ImageHandler
 * messages every TIME ms. A touch pauses it, and resetImage cancels it before each rebuild.
 * onResume reloads the list from the cache only when the application's isHospitalRenovation flag
 * is set, and clears that flag.
 */
package cn.mellezo.amity.ui.pager.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.IndexManage;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.network.parameter.result.bean.IndexBean;
import cn.mellezo.amity.network.parameter.result.bean.SysAdSetting;
import cn.mellezo.amity.network.source.index.IndexData;
import cn.mellezo.amity.ui.activity.MainActivity;
import cn.mellezo.amity.ui.activity.MessageDetailsActivity;
import cn.mellezo.amity.ui.activity.WebActivity;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.activity.base.BaseApplication;
import cn.mellezo.amity.ui.activity.hospital.HospitalDetailActivity;
import cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivity;
import cn.mellezo.amity.ui.adapter.HomeAdapter;
import cn.mellezo.amity.ui.adapter.ViewPagesAdapter;
import cn.mellezo.amity.ui.bean.HomeItem;
import cn.mellezo.amity.ui.pager.BasePager;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.AppSettingUtile;
import cn.mellezo.amity.ui.utile.DataSaveUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;

import java.util.ArrayList;
import java.util.List;

/**
 * The page is its own listener for header clicks, list refresh callbacks, carousel page changes
 * and touches, and list item clicks.
 */
public class MainPagerHome extends BasePager implements View.OnClickListener,
        LoadMoreList.OnRenovationBack, ViewPager.OnPageChangeListener, View.OnTouchListener, AdapterView.OnItemClickListener {

    /**
     * Created in onCreate with this page as callback, so request results arrive in OnBack.
     */
    private IndexManage indexManage;
    private LoadMoreList mRefreshLv;

    /**
     * 轮播元素
     */
    private ViewPager pager;
    /**
     * Wraps the whole carousel; it is hidden whenever there are no ads to show.
     */
    private View hendvpRl;
    /**
     * Created on the first non-empty ad list and reused through setData afterwards; ImageHandler
     * reads its basePagers size to know where to wrap.
     */
    private ViewPagesAdapter viewPagesAdapter;
    private LinearLayout circleLl;
    /**
     * Dot indicators, one per shown ad, rebuilt on every resetImage and recoloured in
     * onPageSelected.
     */
    private ArrayList<ImageView> images;

    /**
     * 医院、医生、新闻数据
     */
    private HomeAdapter adapter;


    public MainPagerHome(BaseActivity baseActivity, boolean isLoadingShow) {
        super(baseActivity, isLoadingShow);
    }

    @Override
    protected View onCreate() {

        View view = LayoutInflater.from(baseActivity).inflate(R.layout.list_view_renovation, null);

        // The header becomes list position 0, which is why onItemClick subtracts one from the
        // clicked position.
        View mHeaderView = LayoutInflater.from(baseActivity).inflate(R.layout.main_page_home_head, null);
        mHeaderView.findViewById(R.id.home_amity_hospital_rl).setOnClickListener(this);
        mHeaderView.findViewById(R.id.home_norm_tv).setOnClickListener(this);
        mHeaderView.findViewById(R.id.home_relation_tv).setOnClickListener(this);
        mHeaderView.findViewById(R.id.home_remark_on_ll).setOnClickListener(this);
        initImage(mHeaderView);

        mRefreshLv = (LoadMoreList) view.findViewById(R.id.list_lv);
        mRefreshLv.setStart(this, (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout), true);
        // Load-more is switched off, so only the swipe gesture triggers onRefresh.
        mRefreshLv.setisLoadMore(false);
        mRefreshLv.addHeaderView(mHeaderView);
        adapter = new HomeAdapter();
        mRefreshLv.setAdapter(adapter);
        mRefreshLv.setOnItemClickListener(this);

        indexManage = new IndexManage(this);

        // Cached data goes on screen at once and the network result replaces it when OnBack
        // arrives.
        setLocalityData();
        doRequest();

        return view;
    }

    /**
     * 加载本地数据
     */
    private void setLocalityData() {
        // With a cache hit the loading state is ended right away; without one it stays until
        // OnBack reports success or failure.
        IndexBean indexBean = (IndexBean) DataSaveUtile.getObjectFromData(DataSaveUtile.HOME_DATA);
        if (indexBean != null) {
            loadingSucceed();
            resetImage(indexBean.getSysAdSettings());
            adapter.setData(indexBean);
        }
    }

    /**
     * Unlike setLocalityData, this refreshes only the list and leaves the carousel and loading
     * state alone.
     */
    private void localityRenovation() {
        IndexBean indexBean = (IndexBean) DataSaveUtile.getObjectFromData(DataSaveUtile.HOME_DATA);
        if (indexBean != null) {
            adapter.setData(indexBean);
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Shifts past the header, so list position 3 reads adapter item 2; getHomeItem may return
        // null, in which case the click is ignored.
        int i = position - 1;
        HomeItem bean = adapter.getHomeItem(i);
        if (bean != null) {
            // Type 1 opens hospital selection, 2 opens the tapped hospital's details, 3 switches
            // the main activity to tab 1, 4 opens the news article; any other type does nothing.
            switch (bean.type) {
                case 1:
                    ActivityUtile.startActivity(SelectHospitalActivity.class);
                    break;
                case 2:
                    Bundle hospitalBundle = new Bundle();
                    hospitalBundle.putSerializable("bean", bean.hospital);
                    ActivityUtile.startActivity(HospitalDetailActivity.class, hospitalBundle);
                    break;
                case 3:
                    ((MainActivity) baseActivity).setCurrentItem(1);
                    break;
                case 4:
                    BizNews bizNews = bean.news;
                    // These index values are written onto the HomeItem's news object before it is
                    // serialized into the bundle for MessageDetailsActivity.
                    bizNews.pagerIndex = -1;
                    bizNews.listIndex = i;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bizNews);
                    ActivityUtile.startActivity(MessageDetailsActivity.class, bundle);
                    break;
            }
        }
    }


    @Override
    public void doRequest() {
        indexManage.doRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApplication baseApplication = (BaseApplication) baseActivity.getApplication();
        // The flag is reset before the reload, so each time it is set causes a single cache
        // reload.
        if (baseApplication.isHospitalRenovation) {
            baseApplication.isHospitalRenovation = false;
            localityRenovation();
        }
    }

    /**
     * 初始化轮播头
     *
     * @param mBaseView
     */
    private void initImage(View mBaseView) {
        hendvpRl = mBaseView.findViewById(R.id.hend_vp_rl);
        circleLl = (LinearLayout) mBaseView.findViewById(R.id.home_circle_ll);
        pager = (ViewPager) mBaseView.findViewById(R.id.hend_vp);
    }

    /**
     * 设置轮播元素
     *
     * @param adList
     */
    private void resetImage(List<SysAdSetting> adList) {
        // Cancels any pending advance first, so a rebuild never leaves two message chains running
        // side by side.
        imageHandler.removeMessages(HANDLER_START);

        // A null or empty list hides the carousel and leaves auto-scroll stopped.
        if (adList == null || adList.size() == 0) {
            hendvpRl.setVisibility(View.GONE);
            return;
        }

        ArrayList<SysAdSetting> list = new ArrayList<>();
        // Copies at most four ads: the loop breaks after index 3, so six ads yield indexes 0 to 3.
        for (int i = 0; i < adList.size(); i++) {
            list.add(adList.get(i));
            if (i == 3)
                break;
        }

        ArrayList<BasePager> basePagers = AppSettingUtile.getImageView(list, baseActivity);
        if (viewPagesAdapter == null) {
            viewPagesAdapter = new ViewPagesAdapter(basePagers);
            pager.setAdapter(viewPagesAdapter);
        } else {
            viewPagesAdapter.setData(basePagers);
        }
        circleLl.removeAllViews();
        // The dots are rebuilt to match the trimmed count, keeping onPageSelected's indexes in
        // step with the pages.
        images = AppSettingUtile.initCircle(list.size(), circleLl);

        // Auto-scroll and the touch and page listeners start only with two or more pages, so a
        // single banner stays still.
        if (list.size() >= 2) {
            imageHandler.sendEmptyMessageDelayed(HANDLER_START, TIME);
            pager.setOnTouchListener(this);
            pager.setOnPageChangeListener(this);
        }
        // The list has at least one entry here because the empty case returned earlier, so the
        // header is always made visible.
        if (list.size() > 0) {
            hendvpRl.setVisibility(View.VISIBLE);
        } else {
            hendvpRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The hospital shortcuts open selection with "1" or "0", and the two text links open
        // WebActivity with "1" or "0".
        int id = view.getId();
        switch (id) {
            case R.id.home_remark_on_ll:
                ActivityUtile.startActivity(SelectHospitalActivity.class,"1");
                break;
            case R.id.home_amity_hospital_rl:
                ActivityUtile.startActivity(SelectHospitalActivity.class,"0");
                break;
            case R.id.home_relation_tv:
                ActivityUtile.startActivity(WebActivity.class, "1");
                break;
            case R.id.home_norm_tv:
                ActivityUtile.startActivity(WebActivity.class, "0");
                break;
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
    public void OnBack(int what, Object obj, String msg) {
        // 300 is the success code; any other code marks loading failed and leaves the data already
        // shown in place.
        switch (what) {
            case 300:
                IndexData data = (IndexData) obj;
                IndexBean indexBean = data.obj;
                resetImage(indexBean.getSysAdSettings());
                adapter.setData(indexBean);
                // Saving the bean lets the next setLocalityData or localityRenovation show this
                // result.
                DataSaveUtile.saveObjToData(indexBean, DataSaveUtile.HOME_DATA);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        // The refresh spinner ends whatever the outcome, and a non-empty message is shown as a
        // toast.
        mRefreshLv.OnRenovationComplete();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }
    }


    // ##################################
    // ############ 切页相关 #############
    // ##################################

    /**
     * 轮播消息标识与图片滚动时间隔的时间
     */
    private final int HANDLER_START = 1;
    /**
     * Delay in milliseconds between automatic page advances and before auto-scroll restarts after
     * a touch.
     */
    private final int TIME = 3000;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A finger down pauses auto-scroll, and lifting it (or a cancel, when the list takes the
        // gesture) restarts the 3 s delay. Returning false lets the ViewPager still handle the
        // swipe.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                imageHandler.removeMessages(HANDLER_START);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                imageHandler.sendEmptyMessageDelayed(HANDLER_START, TIME);
                break;
        }
        return false;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 当轮播换页时的回调
     */
    @Override
    public void onPageSelected(int position) {
        // Only the dot at the selected position gets the selected drawable; with four dots and
        // position 2, the third dot is highlighted.
        for (int i = 0; i < images.size(); i++) {
            if (i == position) {
                images.get(i).setImageResource(R.drawable.circle_select_true);
            } else {
                images.get(i).setImageResource(R.drawable.circle_select_false);
            }
        }
    }

    /**
     * 滚动轮播的消息处理器
     */
    private ImageHandler imageHandler = new ImageHandler();

    /**
     * Advances the carousel one page, then requeues itself, so it keeps running until
     * removeMessages cancels it or the activity finishes. It runs on the looper of the thread that
     * creates this page.
     */
    class ImageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (baseActivity.isFinishing()) {
                return;
            }
            // count is the last page index: with four pages it is 3, so from page 3 the pager
            // jumps to 0 without animation, otherwise it animates to the next page.
            int count = viewPagesAdapter.basePagers.size() - 1;
            int index = pager.getCurrentItem();
            if (index + 1 > count) {
                index = 0;
                pager.setCurrentItem(index, false);
            } else {
                pager.setCurrentItem(++index, true);
            }
            sendEmptyMessageDelayed(HANDLER_START, TIME);
        }
    }

    @Override
    public void onSetData(Object obj) {
        // A BizNews passed in is handed to the adapter through setChangeNew; a null object is
        // ignored.
        if (obj != null) {
            BizNews bean = (BizNews) obj;
            if (bean != null) {
                adapter.setChangeNew(bean);
            }
        }
    }
}
