/*
 * Information screen that shows a page bundled in the assets folder in a WebView. Its setup order
 * matches the other asset pages: bar colour, content layout, title, back icon, view binding, then
 * loading the page.
 */
package cn.mellezo.amity.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.ui.action.NormalActionBar;

/**
 * 友谊关系
 */
public class AccessFriendlyActivity extends NormalActionBar {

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
        // Only the title and the asset page differ from the sibling asset screen, which inflates
        // the same activity_webview layout.
        setBarTitle(getString(R.string.home_friendly_text));
        setBarTv(true, R.mipmap.back_left, "", 0);
        // Binding needs the layout from setContentView to be in place first, or the WebView lookup
        // fails.
        ButterKnife.bind(this);
        home_webview.loadUrl(" file:///android_asset/html/relation.html ");
    }

}
