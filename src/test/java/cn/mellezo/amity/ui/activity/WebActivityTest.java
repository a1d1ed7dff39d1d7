/*
 * Robolectric test that starts the web screen once per page index and checks the bar title and the
 * asset URL loaded into its web view. The two arrays are paired by position, so index i gives both
 * the expected asset path and the expected title.
 */
package cn.mellezo.amity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mellezo.amity.R;
import cn.mellezo.amity.ui.utile.ActivityUtile;

/** "str1" 0, 1 and 2 open the standards, relation and visit pages of the assets, with their titles. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void eachPageLoadsItsAssetWithItsTitle() throws Exception {
        String[] pages = {"friendly/html/index.html", "html/relation.html", "html/system.html"};
        String[] titles = {"评价标准", "医患关系", "就诊点评"};
        for (int i = 0; i < pages.length; i++) {
            // The page index is passed as text through ActivityUtile.
            ActivityUtile.startActivity(WebActivity.class, String.valueOf(i));
            WebActivity screen = Robolectric.buildActivity(WebActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            assertEquals(titles[i], ((TextView) screen.findViewById(R.id.bar_title_tv)).getText().toString());
            // The shadow records only the loaded URL, so the URL is compared, not any page
            // content.
            assertEquals("file:///android_asset/" + pages[i],
                    shadowOf((WebView) screen.findViewById(R.id.home_webview)).getLastLoadedUrl());
            // Opening the asset fails the test if the page file is not packaged; the stream is
            // closed at once.
            screen.getAssets().open(pages[i]).close();
        }
    }
}
