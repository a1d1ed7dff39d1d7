/*
 * Shows a remote page in an in-app WebView. JavaScript, file access and zoom controls are enabled,
 * and caching is off. The page address comes from a constant. A custom client keeps link
 * navigation inside the view, so the back key can step back through the visited pages before
 * closing the screen.
 */
package cn.mellezo.amity.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.ui.action.NormalActionBar;

/**
 * 普通医院
 */
public class AccessNormalDetailActivity extends NormalActionBar{

    @Bind(R.id.home_webview)
    WebView home_webview;

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_webview);
        setBarTitle(R.string.home_access_bz_text);
        setBarTv(true, R.mipmap.back_left, "", 0);
        ButterKnife.bind(this);
        // These settings have to be set before loadUrl so the first page already loads with them.
        WebSettings webSettings = home_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        home_webview.setWebViewClient(new webViewClient());
        // LOAD_NO_CACHE makes each load fetch from the network and skip cached copies, so the page
        // reflects the server's current content.
        home_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // The address is the same each time, whatever extra the list screen passed when starting
        // this activity.
        home_webview.loadUrl(Constants.ACCESS_NORMAL_URL);
    }

    /**
     * Routes link clicks back into the same WebView, so pages open inside the app and not in an
     * external browser.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells the WebView the URL has been handled, because loadUrl was
            // already called just above.
            return true;
        }
    }

    /**
     * 返回键：网页可后退时后退，否则关闭页面
     */
    @Override
    public void onBackPressed() {
        // Because the client keeps navigation inside the view, canGoBack is true after any
        // followed link. Back then returns to the previous page, and finish only runs at the first
        // page.
        if (home_webview.canGoBack()) {
            home_webview.goBack();
        } else {
            finish();
        }
    }
}
