/*
 * Shows one of three bundled HTML pages in a WebView, with a matching title. The page is chosen by
 * the "str1" intent extra. Links open in the same view, and Back steps through the view's history
 * before the activity closes.
 */
package cn.mellezo.amity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.utile.NumberUtile;

public class WebActivity extends NormalActionBar {
    @Bind(R.id.home_webview)
    WebView home_webview;

    private String htmlNorm = "file:///android_asset/friendly/html/index.html";//友好性评估标准
    private String htmlRelation = "file:///android_asset/html/relation.html";//医患关系
    private String htmlSystem = "file:///android_asset/html/system.html";//就诊点评
    /**
     * htmls and titles are matched by position, so both arrays are indexed by the same type.
     */
    private String[] htmls={htmlNorm,htmlRelation,htmlSystem};
    private String[] titles={"评价标准","医患关系","就诊点评"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_webview);
        Intent it = getIntent();
        int type=0;
        if (it != null) {
            String str = it.getStringExtra("str1");
            // Text that is missing or not a number gives 0, the first page. Any value used must be
            // 0, 1 or 2 to index both arrays.
            type=NumberUtile.getStringToInt(str,0);
        }
        setBarTitle(titles[type]);
        setBarTv(true, R.mipmap.back_left, "", 0);
        // The bind must come after setContentView and before home_webview is first used on the
        // next line.
        ButterKnife.bind(this);
        WebSettings webSettings = home_webview.getSettings();
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口

        home_webview.setWebViewClient(new webViewClient());//点击网页上的链接，跳转到本应用
        // The page is loaded fresh each time instead of from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        home_webview.loadUrl(htmls[type]);

    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in this view and returns true, so it is not handed to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages visited in the view and closes the activity only when there
        // is no earlier page.
        if (home_webview.canGoBack()) {
            home_webview.goBack();
        } else {
            finish();
        }
    }
}
