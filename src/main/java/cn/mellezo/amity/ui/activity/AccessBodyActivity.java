/*
 * Static information screen: it sets up the shared action bar with a back icon and a title,
 * inflates the WebView layout and shows a page bundled in the app's assets.
 */
package cn.mellezo.amity.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.ui.action.NormalActionBar;

public class AccessBodyActivity extends NormalActionBar {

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
        setBarTitle(getString(R.string.home_access_tx_text));
        setBarTv(true, R.mipmap.back_left, "", 0);
        // Must come after setContentView, because binding looks the WebView up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Loads a local HTML page from the APK's assets folder, so no network access is involved.
        home_webview.loadUrl(" file:///android_asset/html/system.html ");
    }

}
