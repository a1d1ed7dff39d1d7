/*
 * Shows a paged list of messages for one forum inside a loading overlay. onCreate wires the
 * LoadMoreList, adapter and MsgListManage, then sends the first request. Replies arrive in OnBack,
 * which replaces or appends adapter data according to the returned Paginator and keeps that
 * paginator for the next page. Pull-to-refresh clears the paginator and load-more reuses it, and
 * both go through OnRenovationStart.
 */
package cn.mellezo.amity.ui.pager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.MsgListManage;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.network.parameter.result.bean.BizNewsForum;
import cn.mellezo.amity.network.source.msg.MsgListData;
import cn.mellezo.amity.ui.activity.MessageDetailsActivity;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.adapter.MessageDetailsAdapter;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;

public class MessageDetailsPager extends BasePager implements AdapterView.OnItemClickListener,
        LoadMoreList.OnRenovationBack {
    private LoadMoreList listLv;
    private Paginator paginator;
    private MessageDetailsAdapter adapter;
    private BizNewsForum forumBean;
    private MsgListManage msgListManage;
    /**
     * Copied into each opened item as pagerIndex; it stays 0 with the two-argument constructor.
     */
    private int pagerIndex;

    public MessageDetailsPager(BaseActivity activity, BizNewsForum forumBean, int pagerIndex) {
        super(activity, true);
        this.forumBean = forumBean;
        this.pagerIndex = pagerIndex;
    }

    public MessageDetailsPager(BaseActivity activity, BizNewsForum forumBean) {
        super(activity, true);
        this.forumBean = forumBean;
    }

    @Override
    protected View onCreate() {
        View view = LinearLayout.inflate(baseActivity, R.layout.pager_message_details, null);
        listLv = (LoadMoreList) view.findViewById(R.id.list_lv);
        listLv.setStart(this, (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout), true);
        adapter = new MessageDetailsAdapter();
        listLv.setAdapter(adapter);
        listLv.setOnItemClickListener(this);

        msgListManage = new MsgListManage(this);
        msgListManage.setData(forumBean.getForumId());
        doRequest();
        return view;
    }

    @Override
    public void doRequest() {
        msgListManage.doRequest();
    }

    @Override
    public void onSetData(Object object) {
        // The adapter is null until getView has run onCreate, so updates that arrive before that
        // are dropped.
        if (adapter == null)
            return;
        BizNews news = null;
        if (object != null)
            news = (BizNews) object;
        // Forum ids are compared as strings, so an item from another forum is ignored and a
        // matching one is passed to the adapter's setCahngeBean.
        if (news != null && String.valueOf(news.getForumId()).equals(String.valueOf(forumBean.getForumId()))) {
            adapter.setCahngeBean(news);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        Object obj = adapter.getItem(pos);
        if (obj != null) {
            BizNews news = (BizNews) obj;
            // Stamps the item's origin into the bean before it is sent under "bean"; for example,
            // the fourth row of pager 1 gets pagerIndex 1 and listIndex 3.
            news.pagerIndex = pagerIndex;
            news.listIndex = pos;
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", news);
            ActivityUtile.startActivity(MessageDetailsActivity.class, bundle);
        }
    }

    @Override
    public void OnBack(int what, Object object, String msg) {
        // Runs on every reply, success or not, so the list leaves its refresh or load-more state
        // either way.
        listLv.OnRenovationComplete();
        switch (what) {
            // 300 is the only value treated as success; any other value marks the overlay as
            // failed.
            case 300:
                MsgListData listData = (MsgListData) object;
                paginator = listData.paginator;
                if (paginator.isFirstPage()) {
                    adapter.setData(listData.data);
                } else {
                    adapter.addData(listData.data);
                }
                // Load-more stays enabled only while the paginator reports a next page.
                listLv.setisLoadMore(paginator.isHasNextPage());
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

    @Override
    public void OnRenovationStart() {
        // Hands the manager the last received paginator, or null after onRefresh, before
        // requesting again.
        msgListManage.setData(paginator);
        msgListManage.doRequest();
    }

    @Override
    public void onRefresh() {
        paginator = null;
        OnRenovationStart();
    }
}
