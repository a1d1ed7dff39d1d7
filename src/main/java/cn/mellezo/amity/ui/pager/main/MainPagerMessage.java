/*
 * Builds the message tab: a ViewPager of news forums with a TabLayout strip. onCreate requests the
 * forum categories through MsgCategoryManage. On success code 300, getPagerView makes one
 * MessageDetailsPager per forum and uses the forum names as tab titles. Resume, page-switch and
 * data calls are forwarded to the adapter with the current page index, and they are dropped until
 * a successful load has created it.
 */
package cn.mellezo.amity.ui.pager.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.MsgCategoryManage;
import cn.mellezo.amity.network.parameter.result.bean.BizNewsForum;
import cn.mellezo.amity.network.source.msg.MsgCategoryData;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.adapter.ViewPagerStringAdapter;
import cn.mellezo.amity.ui.pager.BasePager;
import cn.mellezo.amity.ui.pager.MessageDetailsPager;
import cn.mellezo.amity.ui.utile.ToastUtile;

import java.util.ArrayList;
import java.util.List;

public class MainPagerMessage extends BasePager {

    private ViewPager viewPager;
    private TabLayout indicator;
    /**
     * Created lazily on the first doRequest and reused for later retries.
     */
    private MsgCategoryManage msgCategoryManage;
    /**
     * Stays null until a response with at least one forum arrives; each such response replaces it.
     */
    private ViewPagerStringAdapter adapter;

    public MainPagerMessage(BaseActivity baseActivity, boolean isLoadingShow) {
        super(baseActivity, isLoadingShow);
    }

    @Override
    protected View onCreate() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.main_pager_message, null);
        viewPager = (ViewPager) view.findViewById(R.id.msg_view_pager);
        indicator = (TabLayout) view.findViewById(R.id.msg_view_pager_indicator);
        doRequest();
        return view;
    }

    @Override
    public void onResume() {
        // Passes the visible page index so the adapter can act on that forum page.
        if (adapter!=null)
        adapter.onResume(viewPager.getCurrentItem());
    }

    @Override
    public void onPagerCut() {
        if (adapter!=null)
        adapter.onPagerCut(viewPager.getCurrentItem());
    }

    @Override
    public void onSetData(Object obj) {
        if (adapter!=null)
        adapter.setPagerData(obj);
    }

    @Override
    public void doRequest() {
        if (msgCategoryManage == null) {
            msgCategoryManage = new MsgCategoryManage(this);
        }
        msgCategoryManage.doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        // 300 means success; any other code marks loading failed without touching existing pages.
        switch (what) {
            case 300:
                MsgCategoryData msgData = (MsgCategoryData) obj;
                getPagerView(msgData.data);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }
    }

    /**
     * A null or empty list leaves the current adapter and pages as they are, although OnBack still
     * marks loading succeeded.
     */
    private void getPagerView(List<BizNewsForum> list) {
        ArrayList<String> listTitle = new ArrayList<>();
        ArrayList<BasePager> listPager = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                BizNewsForum bean = list.get(i);
                String name = bean.getForumName();
                listTitle.add(name);
                // Each page gets its forum bean and its index in the list.
                listPager.add(new MessageDetailsPager(baseActivity, bean, i));
            }
            adapter = new ViewPagerStringAdapter(listPager, listTitle);
            viewPager.setAdapter(adapter);
            // Called after setAdapter so the tabs take their titles from the new adapter.
            indicator.setupWithViewPager(viewPager);
        }
    }

}
