/*
 * Builds a loading overlay from view_loading and switches it between a loading state and a failed
 * state. getView must run first: it inflates the layout and finds progressBar and hintTv, which
 * setLoading and setLoadingFailed write to, so calling those earlier would hit null fields.
 * isFailed gates onClick, so a tap retries only after a failure.
 */
package cn.mellezo.amity.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mellezo.amity.R;

/**
 * 加载中 / 加载失败 遮罩。In the failed state a tap shows loading again and calls
 * Loagding.doRequest.
 */
public class LoadingView extends RelativeLayout implements View.OnClickListener {

    private Loagding loagding;
    private View progressBar;
    private TextView hintTv;
    private boolean isFailed;

    public LoadingView(Context context) {
        super(context);
    }

    public View getView(Loagding loagding) {
        this.loagding = loagding;
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading, this, true);
        progressBar = findViewById(R.id.loading_pb);
        hintTv = (TextView) findViewById(R.id.loading_hint_tv);
        // Clickable, so touches never reach the content under the overlay.
        setOnClickListener(this);
        setLoading();
        return this;
    }

    private void setLoading() {
        isFailed = false;
        progressBar.setVisibility(View.VISIBLE);
        hintTv.setText(R.string.loading_view_loading);
    }

    /**
     * 加载失败，点击重试
     */
    public void setLoadingFailed() {
        isFailed = true;
        progressBar.setVisibility(View.GONE);
        hintTv.setText(R.string.loading_view_failed);
    }

    /**
     * 加载成功
     */
    public void setLoadingSucceed() {
        // Success only puts the view back into its loading state; nothing in this class hides the
        // overlay.
        setLoading();
    }

    @Override
    public void onClick(View v) {
        if (isFailed && loagding != null) {
            // setLoading clears isFailed before the request goes out, so further taps do nothing
            // until setLoadingFailed runs again.
            setLoading();
            loagding.doRequest();
        }
    }

    public interface Loagding {
        /**
         * 重新发起网络请求
         */
        void doRequest();
    }
}
