/*
 * Shows a paged, pull-to-refresh list of hospitals to choose from. A HosListManage built with this
 * activity does the requests, and their results are handled in OnBack. Code 21 carries a
 * HosListData whose paginator decides two things: whether the adapter's rows are replaced or
 * extended, and whether the list may load more. Every other code is treated as a failure. Each
 * result, good or bad, ends by telling the list that its refresh or load-more has completed.
 */
package cn.mellezo.amity.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.HosListManage;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import cn.mellezo.amity.network.source.hos.HosListData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.adapter.HospitalListAdapter;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;

import java.util.List;

/**
 * @title:选择医院
 */
public class SelectHospitalActivity extends NormalActionBar implements LoadMoreList.OnRenovationBack {

    private LoadMoreList listLv;
    private HospitalListAdapter adapter;
    private HosListManage manage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.select_hospital, true);
        setBarTitle(R.string.select_hospital_text);
        setBarTv(true, R.mipmap.back_left, "", 0);
        findView();
        initData();
    }

    private void findView() {
        listLv = (LoadMoreList) findViewById(R.id.list_lv);
        adapter = new HospitalListAdapter(this);
        listLv.setAdapter(adapter);
        // Registers this activity as the list's OnRenovationBack, so load-more goes to
        // OnRenovationStart and a swipe goes to onRefresh.
        listLv.setStart(this, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), true);
    }

    private void initData() {
        manage = new HosListManage(this);
        // setData is called on the manager before the first doRequest.
        manage.setData();
        doRequest();
    }

    @Override
    public void OnRenovationStart() {
        manage.doNetRequest();
    }

    @Override
    public void onRefresh() {
        manage.onResetPage();
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        switch (what) {
            case 21:
                HosListData data = (HosListData) obj;
                List<SysHosVo> list = data.list;
                Paginator paginator = data.paginator;
                // The first page replaces the adapter's rows, so a pull-to-refresh drops the old
                // list; later pages are appended after the rows already shown.
                if (paginator.isFirstPage()) {
                    adapter.setList(list);
                } else {
                    adapter.appendToList(list);
                }
                // Load-more stays enabled only while the server reports another page.
                listLv.setisLoadMore(paginator.isHasNextPage());
                loadingSucceed();
                break;
            default:
                manage.onRestPage();
                loadingFailed();
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }
        // Runs for both success and failure, so the list leaves its refreshing or loading state
        // whatever the outcome.
        listLv.OnRenovationComplete();
    }

    @Override
    public void doRequest() {
        manage.doRequest();
    }
}
