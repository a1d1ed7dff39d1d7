/*
 * Shows a paged, pull-to-refresh list of hospital evaluations loaded by HosAccessListManage in its
 * setMyData mode, and opens the detail screen for a tapped entry. onCreate binds the views,
 * connects the LoadMoreList to this activity, prepares the manager and adapter, and requests the
 * first page. OnBack replaces the rows on the first page and appends them later, shows the
 * empty-state layout when no rows remain, and sets whether more pages may load.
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
import cn.mellezo.amity.network.manager.HosAccessListManage;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.network.source.hos.HosAccessListData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.adapter.MyHospitalAdapter;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;

public class MyHospitalActivity extends NormalActionBar implements LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener {
    private HosAccessListManage hosAccessListManage;
    @Bind(R.id.default_layout)
    LinearLayout defaultLayout;
    @Bind(R.id.list_lv)
    LoadMoreList listLv;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private MyHospitalAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_my_comment, true);
        setBarTitle(R.string.my_hospital_evaluate_title);
        setBarTv(true, R.mipmap.back_left, "", 0);
        ButterKnife.bind(this);
        listLv.setStart(this, mSwipeRefreshLayout, true);
        // Loading more starts enabled. The first successful OnBack then corrects it from the
        // paginator.
        listLv.setisLoadMore(true);
        hosAccessListManage = new HosAccessListManage(this);
        // Must come before doRequest so that the first request already uses this mode.
        hosAccessListManage.setMyData();
        adapter = new MyHospitalAdapter();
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
        hosAccessListManage.doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        switch (what) {
            // 21 is the result code treated as a loaded page. On failure only the passed msg is
            // shown; the result object is not read.
            case 21:
                HosAccessListData accessListData = (HosAccessListData) obj;
                Paginator paginator = accessListData.paginator;
                if (paginator.isFirstPage()) {
                    adapter.setList(accessListData.list);
                } else {
                    adapter.appendToList(accessListData.list);
                }
                boolean isHasNext = paginator.isHasNextPage();
                listLv.setisLoadMore(isHasNext);
                // Uses the adapter's total after merging, so the empty layout appears only when no
                // rows at all are shown.
                setDefaultLayout(adapter.getCount() == 0);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        // Ends the list's loading state on both success and failure, before any toast.
        listLv.OnRenovationComplete();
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
        // Resetting the page makes the next OnBack report the first page, so the refreshed rows
        // replace the old ones.
        hosAccessListManage.onResetPage();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BizCommentHosVo bean = adapter.getHospital(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        // Mode "1" makes HospitalEvaluateDetailActivity read the "bean" extra as a hospital
        // evaluation.
        ActivityUtile.startActivity(HospitalEvaluateDetailActivity.class, "1", bundle);
    }
}
