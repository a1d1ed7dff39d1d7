/*
 * Shows a paged, pull-to-refresh list of comments on one hospital, whose id comes from the intent
 * extra "str1". The list and adapter are set up first, and the id is then handed to
 * HosAccessListManage, which is the only place requests are made. Its results arrive in OnBack,
 * which replaces or extends the adapter's rows and sets whether load-more stays available.
 * Load-more sends a network request and refresh resets paging.
 */
package cn.mellezo.amity.ui.activity.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.HosAccessListManage;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.network.source.hos.HosAccessListData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.adapter.HospitalEvaluateAdapter;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;

import java.util.List;

/**
 * 描述：某所有医院评论
 */
public class HosAllEvaluateActivity extends NormalActionBar implements LoadMoreList.OnRenovationBack {
    private LoadMoreList listLv;
    private HospitalEvaluateAdapter adapter;
    private HosAccessListManage hosAccessListManage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_all_evaluate, true);
        setBarTv(true, R.mipmap.back_left, "", 0);
        listLv = (LoadMoreList) findViewById(R.id.list_lv);
        adapter = new HospitalEvaluateAdapter(true);
        listLv.setAdapter(adapter);
        listLv.setStart(this, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), true);
        String hosId = "";
        Intent it = getIntent();
        if (it != null) {
            hosId = it.getStringExtra("str1");
        }
        // The manager is created only once an id is present, so without one the screen closes
        // after the empty list has been set up.
        if (TextUtils.isEmpty(hosId)) {
            finish();
            return;
        }
        setBarTitle(R.string.all_evaluate_hospital_title);

        hosAccessListManage = new HosAccessListManage(this);
        hosAccessListManage.setData(hosId);
        doRequest();
    }

    @Override
    public void doRequest() {
        hosAccessListManage.doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        switch (what) {
            // Result 21 carries a HosAccessListData. Its paginator decides whether the rows
            // replace the list (first page) or are appended, and whether more pages can load.
            case 21:
                HosAccessListData hosAccessListData = ((HosAccessListData) obj);
                Paginator paginator = hosAccessListData.paginator;
                List<BizCommentHosVo> lis = hosAccessListData.list;
                if (paginator.isFirstPage()) {
                    adapter.setList(lis);
                } else {
                    adapter.appendToList(lis);
                }
                boolean isHasNext = paginator.isHasNextPage();
                listLv.setisLoadMore(isHasNext);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        // Completion is signalled whatever the result, before any message is shown.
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
        // Refresh delegates to the manager's page reset.
        hosAccessListManage.onResetPage();
    }
}
