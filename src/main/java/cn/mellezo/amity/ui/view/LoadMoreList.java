package cn.mellezo.amity.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.mellezo.amity.R;

/**
 * ListView 底部加载更多；下拉刷新交给外面的 SwipeRefreshLayout。
 * Scrolling to the last row while load-more is on calls OnRenovationStart once; the screen ends
 * the load (and a refresh) with OnRenovationComplete.
 */
public class LoadMoreList extends ListView implements AbsListView.OnScrollListener {

    private OnRenovationBack renovationBack;
    private SwipeRefreshLayout refreshLayout;
    private View footView;
    /**
     * 是否还有下一页
     */
    private boolean isLoadMore;
    /**
     * 正在加载下一页
     */
    private boolean isLoading;

    public LoadMoreList(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_load_more_footer, this, false);
        footView = view.findViewById(R.id.load_more_ll);
        footView.setVisibility(View.GONE);
        // Not selectable, so a tap on the footer never reaches the screen's item click.
        addFooterView(view, null, false);
        setOnScrollListener(this);
    }

    /**
     * @param back      刷新和加载更多的回调，可为 null
     * @param refresh   下拉刷新控件
     * @param isRefresh 是否允许下拉刷新
     */
    public void setStart(OnRenovationBack back, SwipeRefreshLayout refresh, boolean isRefresh) {
        this.renovationBack = back;
        this.refreshLayout = refresh;
        if (refresh != null) {
            refresh.setEnabled(isRefresh);
            refresh.setOnRefreshListener(back);
        }
    }

    /**
     * 是否还有更多数据
     */
    public void setisLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    /**
     * 刷新或加载结束
     */
    public void OnRenovationComplete() {
        isLoading = false;
        footView.setVisibility(View.GONE);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isLoadMore || isLoading || renovationBack == null) {
            return;
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            return;
        }
        // Only rows of data count: an empty list (header and footer only) loads nothing.
        if (totalItemCount <= getHeaderViewsCount() + getFooterViewsCount()) {
            return;
        }
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            isLoading = true;
            footView.setVisibility(View.VISIBLE);
            renovationBack.OnRenovationStart();
        }
    }

    /**
     * onRefresh: 下拉刷新；OnRenovationStart: 滑到底部，加载下一页
     */
    public interface OnRenovationBack extends SwipeRefreshLayout.OnRefreshListener {
        void OnRenovationStart();
    }
}
