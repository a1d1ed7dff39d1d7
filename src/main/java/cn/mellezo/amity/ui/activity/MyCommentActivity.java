/*
 * Lists comments from the "yhyhgx.comment.my.list" service in a paged, pull-to-refresh list and
 * offers a button that opens SelectHospitalActivity. onCreate binds the views, points a
 * HosAccessListManage at that service and requests the first page. Code 21 replies replace or
 * extend the CommentAdapter, set load-more from the paginator, and show the empty-state layout
 * when the adapter holds nothing. Refresh and load-more events from LoadMoreList go back to the
 * same manager.
 */
package cn.mellezo.amity.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.HosAccessListManage;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.source.hos.HosAccessListData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.adapter.CommentAdapter;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;

public class MyCommentActivity extends NormalActionBar implements LoadMoreList.OnRenovationBack {

    @Bind(R.id.list_lv)
    LoadMoreList mListLv;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.default_layout)
    LinearLayout default_layout;
    @Bind(R.id.add_start_btn)
    Button add_start_btn;


    private HosAccessListManage hosAccessListManage;
    private CommentAdapter mCommentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_my_comment, true);
        setBarTitle(getString(R.string.my_comment));
        setBarTv(true, R.mipmap.back_left, "", 0);
        // Must come after setContentView, so the bound ids are in the view tree; every @Bind field
        // is null before this call.
        ButterKnife.bind(this);

        mListLv.setStart(this, mSwipeRefreshLayout, true);
        // Load-more starts enabled, and the first reply sets it again from the paginator.
        mListLv.setisLoadMore(true);

        add_start_btn.setOnClickListener(this);
        add_start_btn.setVisibility(View.VISIBLE);   // the shared layout hides it for remarkon/MyHospital and MyDoctor

        hosAccessListManage = new HosAccessListManage(this);
        // The service is set before the first request, so this screen asks for a different list
        // than HospitalDetailActivity, which never sets one.
        hosAccessListManage.setSerivce("yhyhgx.comment.my.list");
        mCommentAdapter = new CommentAdapter();
        mListLv.setAdapter(mCommentAdapter);
        doRequest();
    }

    /**
     * Shows the empty-state layout when isShow is true and hides it otherwise.
     */
    private void setDefault_layout(boolean isShow) {
        if (isShow) {
            default_layout.setVisibility(View.VISIBLE);
        } else {
            default_layout.setVisibility(View.GONE);
        }
    }


    @Override
    public void doRequest() {
        hosAccessListManage.doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        switch (what) {
            case 21:
                HosAccessListData accessListData = (HosAccessListData) obj;
                Paginator paginator = accessListData.paginator;
                if (paginator.isFirstPage()) {
                    mCommentAdapter.setList(accessListData.list);
                } else {
                    mCommentAdapter.appendToList(accessListData.list);
                }
                mListLv.setisLoadMore(paginator.isHasNextPage());
                // Checked after the merge, so an empty first page shows the empty state and any
                // page that brings items hides it.
                setDefault_layout(mCommentAdapter.getCount() == 0);
                loadingSucceed();
                break;
            default:
                // On failure the list and the empty state are left as they were.
                loadingFailed();
                break;
        }
        mListLv.OnRenovationComplete();

        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }
    }

    @Override
    public void OnRenovationStart() {
        hosAccessListManage.doNetRequest();
    }

    @Override
    public void onRefresh() {
        hosAccessListManage.onResetPage();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.add_start_btn:
                ActivityUtile.startActivity(SelectHospitalActivity.class);
                break;
        }
    }
}
