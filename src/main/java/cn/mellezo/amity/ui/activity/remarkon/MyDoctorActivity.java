/*
 * Shows a paged, pull-to-refresh list of doctor evaluations loaded by DocEvaluateListManage in its
 * setMyData mode, and opens the detail screen for a tapped entry. onCreate binds the views,
 * connects the LoadMoreList to this activity, prepares the manager and adapter, and requests the
 * first page. OnBack merges each page into the adapter, shows the empty-state layout when the
 * adapter holds no rows, and turns further loading on or off from the paginator.
 */
package cn.mellezo.amity.ui.activity.remarkon;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.DocEvaluateListManage;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentDocVo;
import cn.mellezo.amity.network.source.doc.DocEvaluateListData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.adapter.MyDoctorAdapter;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;

public class MyDoctorActivity extends NormalActionBar implements LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener {
    private DocEvaluateListManage evaluateListManage;
    @Bind(R.id.default_layout)
    LinearLayout defaultLayout;
    @Bind(R.id.list_lv)
    LoadMoreList listLv;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private MyDoctorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_my_comment, true);
        setBarTitle(R.string.my_doctor_evaluate_title);
        setBarTv(true, R.mipmap.back_left, "", 0);
        ButterKnife.bind(this);
        listLv.setStart(this, mSwipeRefreshLayout, true);
        // Loading more is enabled before any data arrives. The first OnBack then sets it from the
        // paginator.
        listLv.setisLoadMore(true);
        evaluateListManage = new DocEvaluateListManage(this);
        // Called before the first doRequest so that the first request already uses this mode.
        evaluateListManage.setMyData();
        adapter = new MyDoctorAdapter();
        listLv.setAdapter(adapter);
        listLv.setOnItemClickListener(this);
        doRequest();
    }

    private void setDefaultLayout(boolean isShow) {
        if (isShow) {
            defaultLayout.setVisibility(View.VISIBLE);
        } else {
            defaultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void doRequest() {
        evaluateListManage.doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        switch (what) {
            // 300 is the result code treated as a loaded page; every other code goes to the
            // failure branch.
            case 300:
                DocEvaluateListData accessListData = (DocEvaluateListData) obj;
                Paginator paginator = accessListData.paginator;
                if (paginator.isFirstPage()) {
                    adapter.setList(accessListData.list);
                } else {
                    adapter.appendToList(accessListData.list);
                }
                boolean isHasNext = paginator.isHasNextPage();
                listLv.setisLoadMore(isHasNext);
                // The empty state depends on the adapter's total after merging. An empty later
                // page does not show it while earlier rows remain.
                setDefaultLayout(adapter.getCount() == 0);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                if (obj != null) {
                    // On failure, if a result object came back, its msg replaces the passed
                    // message, so the toast below shows that text.
                    msg = ((DocEvaluateListData) obj).msg;
                }
                break;
        }
        // Ends the list's loading state before the toast, for both outcomes.
        listLv.OnRenovationComplete();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }
    }

    @Override
    public void OnRenovationStart() {
        evaluateListManage.doNetRequest();
    }

    @Override
    public void onRefresh() {
        evaluateListManage.onResetPage();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry at the tapped position goes under "bean" with mode "2", which
        // HospitalEvaluateDetailActivity reads as a doctor evaluation.
        BizCommentDocVo bean = adapter.getHospital(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        ActivityUtile.startActivity(HospitalEvaluateDetailActivity.class, "2", bundle);
    }
}
