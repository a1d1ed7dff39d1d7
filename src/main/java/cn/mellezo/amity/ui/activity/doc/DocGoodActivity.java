/*
 * Shows a paged, pull-to-refresh list of doctor entries for the id passed in the launching intent
 * under "str1", and opens a detail screen when a row is tapped. onCreate makes this activity the
 * LoadMoreList callback and gives the id to DocListManage. Results come back through OnBack, which
 * fills the adapter and tells the list whether another page exists. Load-more asks the manager for
 * a network request, while refresh resets its paging. onNewIntent hands a SysDocVo carried in the
 * new intent to the adapter.
 */
package cn.mellezo.amity.ui.activity.doc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.DocListManage;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.bean.SysDocVo;
import cn.mellezo.amity.network.source.doc.DocListData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.adapter.DocGoodAdapter;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;

import java.util.List;

/**
 * 描述:医生点评
 */
public class DocGoodActivity extends NormalActionBar implements LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener {

    private DocGoodAdapter adapter;
    private LoadMoreList listLv;
    private DocListManage docListManage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_doc_good, true);
        setBarTv(true, R.mipmap.back_left, "", 0);
        setBarTitle(R.string.doc_remark_on);
        String hosId = "";
        Intent it = getIntent();
        if (it != null) {
            hosId = it.getStringExtra("str1");
        }
        // With no id there is nothing to request, so the screen closes before the list, adapter or
        // manager are created.
        if (TextUtils.isEmpty(hosId)) {
            finish();
            return;
        }
        listLv = (LoadMoreList) findViewById(R.id.list_lv);
        listLv.setStart(this, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), true);
        listLv.setOnItemClickListener(this);
        adapter = new DocGoodAdapter();
        listLv.setAdapter(adapter);
        docListManage = new DocListManage(this);
        docListManage.setData(hosId);
        doRequest();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SysDocVo sysDocVo = null;
        if (intent!=null){
            sysDocVo= (SysDocVo) intent.getSerializableExtra("bean");
        }
        if (sysDocVo!=null){
            adapter.setData(sysDocVo);
        }
    }

    @Override
    public void doRequest() {
        docListManage.doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        switch (what) {
            case 300:
                DocListData data = (DocListData) obj;
                List<SysDocVo> list = data.list;
                Paginator paginator = data.paginator;
                // The first page replaces the shown rows, for example after a refresh, and every
                // later page is appended after them.
                if (paginator.isFirstPage()) {
                    adapter.setList(list);
                } else {
                    adapter.setAddList(list);
                }
                // Load-more stays enabled only while the paginator reports a next page.
                listLv.setisLoadMore(paginator.isHasNextPage());
                loadingSucceed();
                break;
            default:
                // On failure, a DocListData result's own msg replaces the msg argument before the
                // toast below. This cast assumes any non-null obj is a DocListData.
                if (obj != null) {
                    msg = ((DocListData) obj).msg;
                }
                loadingFailed();
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }
        // Runs for both outcomes so the list leaves its refreshing or loading-more state.
        listLv.OnRenovationComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SysDocVo bean = adapter.getDoc(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            ActivityUtile.startActivity(DocDetailActivity.class, "1", bundle);
        }
    }

    @Override
    public void OnRenovationStart() {
        docListManage.doNetRequest();
    }

    @Override
    public void onRefresh() {
        // Refresh only resets the manager's paging here and does not call doRequest itself.
        docListManage.onResetPage();
    }
}
