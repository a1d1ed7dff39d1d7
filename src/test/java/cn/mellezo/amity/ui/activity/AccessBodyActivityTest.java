/*
 * Opens AccessBodyActivity through ActivityUtile.startActivity, as the app does, and builds it
 * from the intent Robolectric recorded. It then checks the title bar, the URL the WebView loaded
 * last, and that the HTML file really is in the assets.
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

/** The evaluation system page of the assets. */
@RunWith(RobolectricTestRunner.class)
public class AccessBodyActivityTest {

    @Test
    public void loadsTheSystemPage() throws Exception {
        ActivityUtile.startActivity(AccessBodyActivity.class);
        AccessBodyActivity screen = Robolectric.buildActivity(AccessBodyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("评价体系", ((TextView) screen.findViewById(R.id.bar_title_tv)).getText().toString());
        // the activity puts spaces around the URL; the WebView's URL parser drops them
        assertEquals("file:///android_asset/html/system.html",
                shadowOf((WebView) screen.findViewById(R.id.home_webview)).getLastLoadedUrl().trim());
        // open throws IOException if html/system.html is missing, so the test cannot pass on the
        // loaded URL alone.
        screen.getAssets().open("html/system.html").close();
    }
}
