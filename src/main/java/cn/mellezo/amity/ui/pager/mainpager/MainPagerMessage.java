/*
 * Builds the news tab as a tab strip over a pager holding one MessageDetailsPager per forum,
 * filled from a forum category request that onCreate starts. onResume, onPagerCut and onSetData
 * forward to the adapter for the current page. They do nothing until a successful, non-empty
 * response has created that adapter.
 */
package cn.mellezo.amity.ui.pager.mainpager;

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

    private ViewPagerStringAdapter adapter;
    private MsgCategoryManage msgCategoryManage;
    private ViewPager viewPager;
    private TabLayout indicator;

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
        if(adapter != null){
            adapter.onResume(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onPagerCut() {
        if(adapter != null){
            adapter.onPagerCut(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onSetData(Object obj) {
        if(adapter != null){
            adapter.setPagerData(obj);
        }
    }

    @Override
    public void doRequest() {
        // The manager is created on first use and reused, so later refreshes send the request
        // through the same instance.
        if(msgCategoryManage == null) {
            msgCategoryManage = new MsgCategoryManage(this);
        }
        msgCategoryManage.doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        switch (what){
            // 300 is the success code; any other code marks loading as failed, and a non-empty
            // server message is shown as a toast in both cases.
            case 300:
                MsgCategoryData msgData = (MsgCategoryData) obj;
                getPagerView(msgData.data);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        if(!TextUtils.isEmpty(msg)){
            ToastUtile.showToast(msg);
        }
    }

    private void getPagerView(List<BizNewsForum> list){
        ArrayList<String> listTitle = new ArrayList<>();
        ArrayList<BasePager> listPager = new ArrayList<>();
        // An empty or null forum list leaves the current adapter and tabs untouched. Otherwise
        // titles and pagers are built side by side, so tab i is titled with forum i and its pager
        // receives i as its index.
        if(list != null && list.size() != 0){
            for (int i = 0; i < list.size(); i++) {
                BizNewsForum bean = list.get(i);
                String name = bean.getForumName();
                listTitle.add(name);
                listPager.add(new MessageDetailsPager(baseActivity,bean,i));
            }
            // Each successful response builds a new adapter, and setupWithViewPager then rebuilds
            // the tabs from its titles.
            adapter = new ViewPagerStringAdapter(listPager,listTitle);
            viewPager.setAdapter(adapter);
            indicator.setupWithViewPager(viewPager);
        }
    }

}
