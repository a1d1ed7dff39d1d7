/*
 * Shows a fixed list of hospital categories. Tapping an entry opens the detail screen. onCreate
 * wires the list view and its adapter first and fills the data afterwards. The label of the tapped
 * row is read back from the adapter and handed on with the detail screen's class.
 */
package cn.mellezo.amity.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.adapter.AccessNormalListAdapter;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通医院
 */
public class AccessNormalActivity extends NormalActionBar implements
        AdapterView.OnItemClickListener {

    /**
     * Custom list with pull-to-refresh support. It is configured in findView with the
     * SwipeRefreshLayout from the same layout.
     */
    private LoadMoreList listLv;
    private AccessNormalListAdapter adapter;
    /**
     * Source of the five category labels. It is kept as a field and given to the adapter in
     * initData.
     */
    private List<String> listData;
	/**
	 * 初始化
	 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_access_bz);
        setBarTitle(R.string.home_access_bz_text);
        setBarTv(true, R.mipmap.back_left, "", 0);
        // Must run before initData, because initData writes into the adapter that findView
        // creates.
        findView();
        initData();
    }

    private void findView() {
        listLv = (LoadMoreList) findViewById(R.id.list_lv);
        adapter = new AccessNormalListAdapter(this);
        listLv.setAdapter(adapter);
        // Hands the list the surrounding SwipeRefreshLayout so its refresh gesture is linked to
        // this list.
        listLv.setStart(null, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), false);
        listLv.setOnItemClickListener(this);
    }
    /**
     * Builds the category list in memory and pushes it to the adapter in one call. The screen
     * shows the same five rows each time and does not request them from a server.
     */
    private void initData(){
        listData=new ArrayList<String>();
        listData.add("三级医院");
        listData.add("基层医院");
        listData.add("社区卫生服务中心");
        listData.add("基层中医院");
        listData.add("社会办医医院");
        adapter.setData(listData);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses position as an index into the adapter's list. With the five rows above, tapping the
        // second row passes the second label along with the detail activity class.
        ActivityUtile.startActivity(AccessNormalDetailActivity.class,adapter.list.get(position));
    }


}
