/*
 * Shows the full paged list of evaluations for one doctor, whose id arrives as the "str1" extra. A
 * DocEvaluateListManage built with that id does the fetching and reports each result to OnBack,
 * where code 300 means success. The paginator then decides whether the page replaces the list or
 * is appended to it, and whether loading more is allowed. Pull-to-refresh resets the manager's
 * paging, and the list's load-more callback triggers the next network request.
 */
package cn.mellezo.amity.ui.activity.doc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.DocEvaluateListManage;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentDocVo;
import cn.mellezo.amity.network.source.doc.DocEvaluateListData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.adapter.DocEvaluateAdapter;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;

import java.util.List;

public class DocAllEvaluateActivity extends NormalActionBar implements LoadMoreList.OnRenovationBack {

    private DocEvaluateAdapter adapter;
    private LoadMoreList listLv;
    private DocEvaluateListManage evaluateListManage;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_all_evaluate, true);
        setBarTv(true, R.mipmap.back_left, "", 0);
        listLv = (LoadMoreList) findViewById(R.id.list_lv);
        adapter = new DocEvaluateAdapter(true);
        listLv.setAdapter(adapter);
        // Passes this activity to the list as its callback together with the swipe layout, which
        // is how the list later reaches OnRenovationStart.
        listLv.setStart(this, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), true);
        Intent it = getIntent();
        String docId = "";
        if (it != null) {
            docId = it.getStringExtra("str1");
        }
        // Without a doctor id the screen closes before evaluateListManage is created, so
        // doRequest must not run on that path.
        if (TextUtils.isEmpty(docId)) {
            finish();
        } else {
            setBarTitle(R.string.all_evaluate_doc_title);
            evaluateListManage = new DocEvaluateListManage(this);
            evaluateListManage.setData(docId);
            doRequest();
        }
    }

    @Override public void doRequest() {
        evaluateListManage.doRequest();
    }

    /**
     * Any code other than 300 counts as a failed load, and the adapter is left as it was.
     */
    @Override public void OnBack(int what, Object obj, String msg) {
        switch (what) {
            case 300:
                DocEvaluateListData accessListData = (DocEvaluateListData) obj;
                Paginator paginator = accessListData.paginator;
                List<BizCommentDocVo> list = accessListData.list;
                // For example, page 1 replaces whatever the adapter held, while page 2 is added
                // after the rows already shown.
                if (paginator.isFirstPage()) {
                    adapter.setList(list);
                } else {
                    adapter.appendToList(list);
                }
                boolean isHasNext = paginator.isHasNextPage();
                // With no next page, loading more is turned off, so scrolling to the end stops
                // asking for pages.
                listLv.setisLoadMore(isHasNext);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        // Runs after both success and failure, so the refresh or load-more indicator always stops.
        listLv.OnRenovationComplete();
        if (!TextUtils.isEmpty(msg)) ToastUtile.showToast(msg);
    }

    /**
     * Asks for the next page directly through the manager's network request rather than through
     * doRequest.
     */
    @Override public void OnRenovationStart() {
        evaluateListManage.doNetRequest();
    }

    /**
     * Pull to refresh: the manager's paging starts over.
     */
    @Override public void onRefresh() {
        evaluateListManage.onResetPage();
    }
}
