/*
 * Robolectric tests that reach a news item through the main screen's message tab, open its details
 * screen from the list click, and drive the like action through the web view's JavaScript
 * interface. Each test starts its own stub server and stops it afterwards. The helpers are used in
 * one order: start main, wait for the forum list, open a row, then tap like. The server's like log
 * and news data show whether a like reached it. One test logs in first and checks the count, the
 * refusal of a second like and the refreshed list; the other stays logged out and expects no like
 * recorded.
 */
package cn.mellezo.amity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** A news opened from its list loads into the web view; its like counts once and goes back to the list. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes the next intent the shadow application recorded and removes it from the queue, so call
     * it once per started screen.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first forum's news list on the message tab of the main screen. */
    private static ListView forumList(MainActivity main) {
        // Page 1 of the outer pager is the message tab, which holds its own pager of forums; the
        // list lives on the first page of that inner pager.
        ViewPager pages = (ViewPager) ((ViewPager) main.findViewById(R.id.main_view_pager)).getChildAt(1)
                .findViewById(R.id.msg_view_pager);
        // Both the inner page and at least two rows must exist, because the forum pages and their
        // news load after the main screen is set up.
        TestServer.await(() -> pages.getChildCount() > 0
                && ((ListView) pages.getChildAt(0).findViewById(R.id.list_lv)).getCount() > 1);
        return (ListView) pages.getChildAt(0).findViewById(R.id.list_lv);
    }

    private static String likes(ListView list, int position) {
        // Builds a fresh row view for the position instead of reading an on-screen one, so it
        // reflects the adapter's current data.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.item_zan_tv))
                .getText().toString();
    }

    /** Opens the news at this row of the list and waits until it is in the web view. */
    private static ShadowWebView open(ListView list, int position) {
        // The item click starts the details screen through an intent, which is built into an
        // activity here.
        list.performItemClick(null, position, 0);
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, next()).setup().get();
        WebView web = (WebView) details.findViewById(R.id.msg_details_content_tv);
        // The details screen writes its HTML with loadDataWithBaseURL, so a non-null last call
        // marks the news as shown.
        TestServer.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web);
    }

    /** A tap on the like image, as the page's script passes it on. */
    private static void tapLike(ShadowWebView web) {
        ((MessageDetailsActivity.JavascriptInterface) web.getJavascriptInterface("imagelistner"))
                .openImage("file:///android_asset/zan_false.png");
    }

    @Test
    public void likeCountsOnceAndGoesBackToTheList() {
        TestServer.logIn(server, "13800138000");
        ActivityUtile.startActivity(MainActivity.class);
        // The controller is kept so the main screen can be paused while the details screen runs
        // and resumed later.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, next()).setup();
        ListView list = forumList(mainScreen.get());
        // Pausing puts the main screen in the background, as opening the details screen would.
        mainScreen.pause();

        ShadowWebView web = open(list, 2);   // news 3, liked 39 times
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("合理膳食"));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains(">39</font>"));

        tapLike(web);
        // A successful like reloads the page with the count one higher, 39 to 40, so the wait is
        // on the new HTML.
        TestServer.await(() -> web.getLastLoadDataWithBaseURL().data.contains(">40</font>"));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("zan_true.png"));
        // The server records the like, and its news entry at index 2 now holds 40.
        assertTrue(server.likes().contains("1:3"));
        assertEquals(40, server.news().get(2).get("yesTimes").asInt());

        // A second tap must be refused with a toast and leave the server's count at 40.
        tapLike(web);
        TestServer.await(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(40, server.news().get(2).get("yesTimes").asInt());

        // After resume, row 2 shows the new count of 40 while row 0 keeps its own 13.
        mainScreen.resume();
        assertEquals("40", likes(list, 2));
        assertEquals("13", likes(list, 0));
    }

    @Test
    public void likeNeedsLogin() {
        // There is no logIn call here, so the like is made with no user logged in.
        ActivityUtile.startActivity(MainActivity.class);
        ListView list = forumList(Robolectric.buildActivity(MainActivity.class, next()).setup().get());
        tapLike(open(list, 0));
        TestServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the server's like log empty.
        assertTrue(server.likes().isEmpty());
    }
}
