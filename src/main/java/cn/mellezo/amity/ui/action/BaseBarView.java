/*
 * Activity base that wraps each screen's content in a vertical column: an optional status-bar
 * spacer, an inflated title bar, then the content, with a LoadingView overlaid on it if requested.
 * Subclasses call setColor and addStatus before a three-argument setContentView, because setView
 * reads those fields while it builds the layout. initView then runs as the hook for finding views.
 * loadingSucceed and loadingFailed drive the overlay, and doRequest is the empty retry callback
 * from LoadingView.Loagding.
 */
package cn.mellezo.amity.ui.action;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.view.LoadingView;

public class BaseBarView extends BaseActivity implements LoadingView.Loagding {

    protected View barView;
    protected TextView statusTv;

    /**
     * Stored by setColor. A barBc of 0 means the spacer and bar keep their own backgrounds.
     */
    protected int barLeftTvBc;
    protected int titleTvBc;
    protected int rightTvBc;
    protected int barBc;

    private LoadingView loading;
    /**
     * Set by addStatus and read only when setView builds the layout, so it must be set beforehand.
     */
    private boolean isAddStatus;

    public void setContentView(int layoutResID, int layuotBar, boolean initLoading) {
        // Inflates without a parent, so the root's XML layout params are ignored and setView's
        // MATCH_PARENT params apply instead.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null), layuotBar, initLoading);
    }

    public void setContentView(View view, int layuotBar, boolean initLoading) {
        setView(view, layuotBar, initLoading);
        // initView runs after the layout is installed, so view lookups inside it can find the
        // inflated views.
        initView();
    }

    protected void setColor(int barLeftTvBc, int titleTvBc, int rightTvBc , int barBc) {
        this.barLeftTvBc = barLeftTvBc;
        this.titleTvBc = titleTvBc;
        this.rightTvBc = rightTvBc;
        this.barBc = barBc;
    }

    private void setView(View view, int layuotBar, boolean initLoading) {
        LinearLayout linearView = new LinearLayout(this);
        linearView.setOrientation(LinearLayout.VERTICAL);
        if (isAddStatus) {//沉浸式状态栏
            // The spacer is as tall as the system status bar, so the bar and content start below
            // the translucent status bar.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            statusTv = new TextView(this);
            statusTv.setLayoutParams(params);
            if (barBc != 0) {
                statusTv.setBackgroundColor(barBc);
            }
            linearView.addView(statusTv);
        }

        barView = LayoutInflater.from(this).inflate(layuotBar, null);
        if (barBc != 0) {
            barView.setBackgroundColor(barBc);
        }
        linearView.addView(barView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Without loading, the content fills the rest of the column. With it, a RelativeLayout
        // stacks the LoadingView over the content, since the later child draws on top.
        if (!initLoading) {
            linearView.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            RelativeLayout relativeView = new RelativeLayout(this);
            relativeView.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            loading = new LoadingView(this);
            loading.getView(this);
            relativeView.addView(loading, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearView.addView(relativeView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        super.setContentView(linearView);
    }

    protected void addStatus(boolean isAddStatus){
        // The translucent flag is added even when isAddStatus is false; content then draws under
        // the status bar with no spacer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.isAddStatus = isAddStatus;
    }

    protected void addStatus(){
        // From API 19, where the translucent status bar exists, the spacer is added. On older
        // versions this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            addStatus(true);
        }
    }

    /**
     * 获取状态栏高度
     *
     * @return status_bar_height
     */
    protected int getStatusBarHeight() {
        int result = 0;
        // Looks up the system dimen by name. If it is missing, the id is 0 and the height stays 0,
        // giving a zero-height spacer.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置加载失败
     */
    protected void loadingFailed() {
        // Both loading methods do nothing unless the layout was built with initLoading true.
        if (loading != null) {
            loading.setLoadingFailed();
        }

    }

    /**
     * 设置加载完成
     */
    protected void loadingSucceed() {
        if (loading != null) {
            loading.setLoadingSucceed();
            // Success also hides the overlay with GONE; failure leaves it visible.
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * 重新发起网络请求
     */
    @Override
    public void doRequest() {

    }

    protected void initView(){

    }

    /**
     * @param iconLocation 0= left 1= up 2= right 3= down
     */
    protected void setText(TextView tv, int iconId, String text, final int iconLocation) {
        // With iconId 0, only the text is set and any existing compound drawables stay.
        if (iconId != 0) {
            Drawable drawable = getResources().getDrawable(iconId);
            // setCompoundDrawables needs explicit bounds; here they are the drawable's minimum
            // size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Each case clears the other three sides. An iconLocation outside 0 to 3 sets no
            // drawable at all.
            switch (iconLocation) {
                case 0:
                    tv.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 1:
                    tv.setCompoundDrawables(null, drawable, null, null);
                    break;
                case 2:
                    tv.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 3:
                    tv.setCompoundDrawables(null, null, null, drawable);
                    break;
            }

        }
        tv.setText(text);
    }
}
