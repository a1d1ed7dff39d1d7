/*
 * Base for pages that build their view lazily and can cover it with a loading overlay. getView
 * calls the subclass onCreate once and caches the result, wrapping it when the loading flag was
 * passed to the constructor. Subclasses then report results through loadingSucceed or
 * loadingFailed, which act on that overlay.
 */
package cn.mellezo.amity.ui.pager;

import android.view.View;
import android.widget.RelativeLayout;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.view.LoadingView;

public abstract class BasePager implements LoadingView.Loagding, RequestBack {
    protected BaseActivity baseActivity;
    private View rootView;
    private boolean isLoadingShow;
    private LoadingView loading;

    public BasePager(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public BasePager(BaseActivity baseActivity, boolean isLoadingShow) {
        this.baseActivity = baseActivity;
        this.isLoadingShow = isLoadingShow;
    }

    /**
     * Returns the same view on every call; with the flag set, the cached view is the
     * RelativeLayout wrapper, not the subclass view.
     */
    public View getView() {
        if (rootView == null) {
            View v = onCreate();
            rootView = v;
            if (isLoadingShow)
                rootView = addLodingView(v);
        }
        return rootView;
    }

    private View addLodingView(View rootView) {
        RelativeLayout relativeView = new RelativeLayout(baseActivity);
        // The loading view is added second so it draws over the content.
        relativeView.addView(rootView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        loading = new LoadingView(baseActivity);
        loading.getView(this);
        relativeView.addView(loading, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        return relativeView;
    }

    protected abstract View onCreate();

    public void onResume() {
    }

    public void onPagerCut() {
    }

    public void onSetData(Object object) {
    }

    /**
     * Forwards flg, object and key to the three-argument overload that subclasses override; msg is
     * not passed on.
     */
    @Override
    public void OnBack(int flg, Object object, String key, String msg) {
        OnBack(flg, object, key);
    }

    public void OnBack(int flg, Object object, String msg) {
    }

    protected void loadingFailed() {
        if (loading != null)
            loading.setLoadingFailed();
    }

    protected void loadingSucceed() {
        // If this is called before getView has built the overlay, it clears the flag so that no
        // overlay is added later.
        if (loading == null)
            isLoadingShow = false;
        else {
            loading.setLoadingSucceed();
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void doRequest() {

    }
}
