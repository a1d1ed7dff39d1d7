/*
 * Drives the list of hospital kinds and the standards page that it opens. next takes the latest
 * intent Robolectric recorded, so each screen is built from the exact intent the previous step
 * started. The test reads a row, taps it and follows the intent to AccessNormalDetailActivity,
 * whose WebView must load Constants.ACCESS_NORMAL_URL from the assets.
 */
package cn.mellezo.amity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mellezo.amity.R;
import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.ui.utile.ActivityUtile;

/** The list of hospital kinds opens the standards page for the kind tapped. */
@RunWith(RobolectricTestRunner.class)
public class AccessNormalActivityTest {

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void kindOpensTheStandardsPage() throws Exception {
        ActivityUtile.startActivity(AccessNormalActivity.class);
        AccessNormalActivity screen = Robolectric.buildActivity(AccessNormalActivity.class, next()).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list_lv);
        assertEquals(5 + 1, list.getCount());   // five kinds, then the footer
        // Position 2 is the third kind; getView builds the row straight from the adapter, without
        // laying out the list.
        TextView row = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.access_normal_name_tv);
        assertEquals("社区卫生服务中心", row.getText().toString());

        // performItemClick with position and id 2 calls the list's item click listener, just as a
        // tap on that row would.
        list.performItemClick(null, 2, 2);
        Intent intent = next();
        assertEquals(AccessNormalDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("社区卫生服务中心", intent.getStringExtra("str1"));
        AccessNormalDetailActivity detail = Robolectric.buildActivity(AccessNormalDetailActivity.class, intent).setup().get();
        assertEquals("评价标准", ((TextView) detail.findViewById(R.id.bar_title_tv)).getText().toString());
        assertEquals(Constants.ACCESS_NORMAL_URL,
                shadowOf((WebView) detail.findViewById(R.id.home_webview)).getLastLoadedUrl());
        detail.getAssets().open(Constants.ACCESS_NORMAL_URL.substring("file:///android_asset/".length())).close();
    }
}
