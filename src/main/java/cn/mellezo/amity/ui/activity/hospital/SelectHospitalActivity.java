/*
 * Shows a paged, pull-to-refresh list of hospitals and sends a tapped hospital to one of two
 * screens, chosen by the "str1" extra. onCreate reads that mode, connects the LoadMoreList to the
 * adapter and to this activity as its refresh callback, then creates HosListManage and asks it for
 * the first page. The manager reports through OnBack, which replaces the list on the first page
 * and appends on later pages, then tells the list whether more pages exist. The mode kept in type
 * decides both the title and what onItemClick opens.
 */
package cn.mellezo.amity.ui.activity.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.HosListManage;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.network.source.hos.HosListData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.activity.account.LoginActivity;
import cn.mellezo.amity.ui.activity.remarkon.SeeDoctorActivity;
import cn.mellezo.amity.ui.adapter.HospitalListAdapter;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;

import java.util.List;

public class SelectHospitalActivity extends NormalActionBar implements LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener {

    private LoadMoreList listLv;
    private HospitalListAdapter adapter;
    private HosListManage manage;
    /**
     * Mode from the "str1" extra. Only "1" selects the login-checked path; any other value,
     * including null, uses the detail path.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.select_hospital, true);
        Intent it = getIntent();
        if (it != null) {
            type = it.getStringExtra("str1");
        }
        String title;
        // Writing "1".equals(type) means a missing extra (type null) falls through to the default
        // title instead of throwing.
        if ("1".equals(type)) {
            title = getString(R.string.select_hospital_title);
        } else {
            title = getString(R.string.select_hospital_text);
        }
        setBarTitle(title);
        setBarTv(true, R.mipmap.back_left, "", 0);
        // findView must run before initData, because the first request can call back into OnBack,
        // which uses adapter and listLv.
        findView();
        initData();
    }


    /**
     * 加载控件
     */
    private void findView() {
        listLv = (LoadMoreList) findViewById(R.id.list_lv);
        adapter = new HospitalListAdapter(this);
        listLv.setAdapter(adapter);
        // Registers this activity as the list's callback, so scroll-to-end and swipe gestures
        // reach OnRenovationStart and onRefresh.
        listLv.setStart(this, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), true);
        listLv.setOnItemClickListener(this);
    }

    private void initData() {
        manage = new HosListManage(this);
        doRequest();
    }

    @Override
    public void OnRenovationStart() {
        manage.doNetRequest();
    }

    @Override
    public void onRefresh() {
        // Resetting the manager's page restarts from page one, so the next OnBack sees isFirstPage
        // and replaces the rows instead of appending.
        manage.onResetPage();
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        switch (what) {
            // 21 is the result code treated as a loaded page; every other code goes to
            // loadingFailed.
            case 21:
                HosListData data = (HosListData) obj;
                List<SysHosVo> list = data.list;
                Paginator paginator = data.paginator;
                if (paginator.isFirstPage()) {
                    adapter.setList(list);
                } else {
                    adapter.appendToList(list);
                }
                // Turns further loading on or off from the paginator, so scrolling stops
                // requesting after the last page.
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
        // Runs after both success and failure, so the list's loading state always ends.
        listLv.OnRenovationComplete();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SysHosVo sysHosVo = null;
        if (intent != null) {
            sysHosVo = (SysHosVo) intent.getSerializableExtra("bean");
        }
        if (sysHosVo != null) {
            adapter.setData(sysHosVo);
        }
    }

    @Override
    public void doRequest() {
        manage.doRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SysHosVo bean = adapter.getHospital(position);
        if (bean != null) {
            if ("1".equals(type)) {
                SysUser user = baseApplication.getLoginUser();
                // With no logged-in user, the tap only shows a prompt and opens the login screen;
                // the chosen hospital is not passed on.
                if (user == null) {
                    ToastUtile.showToast("请先登录");
                    ActivityUtile.startActivity(LoginActivity.class);
                } else {
                    ActivityUtile.startActivity(SeeDoctorActivity.class, bean.getHosId());
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                // Passes mode "1" and the whole hospital record under "bean" to the detail screen.
                ActivityUtile.startActivity(HospitalDetailActivity.class, "1", bundle);
            }
        }
    }
}
