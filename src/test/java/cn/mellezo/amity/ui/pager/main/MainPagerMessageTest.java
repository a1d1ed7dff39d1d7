/*
 * Drives MainActivity under Robolectric against a local stub server to check its message tab: the
 * forum tabs, each forum's news list with paging and pull-to-refresh, opening one news item, and
 * retrying after a failed load. setUp starts a fresh StubServer for each test, and tearDown stops
 * whatever server the field holds at the end. A test that restarts the server must therefore store
 * the new one in that field. messageTab builds the activity and returns its message page, and
 * forumList and title read state out of the pager's lists. Network answers arrive asynchronously,
 * so each check on them waits with TestServer.await.
 */
package cn.mellezo.amity.ui.pager.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.ui.activity.MainActivity;
import cn.mellezo.amity.ui.activity.MessageDetailsActivity;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** One tab per forum, each a news list of that forum that refreshes and opens its news. */
@RunWith(RobolectricTestRunner.class)
public class MainPagerMessageTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The message tab of the main screen as the splash opens it. */
    private static View messageTab() {
        // The intent that ActivityUtile starts is taken from the application's shadow and used to
        // build the activity, so MainActivity is created from that intent rather than from a bare
        // one.
        ActivityUtile.startActivity(MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        return ((ViewPager) main.findViewById(R.id.main_view_pager)).getChildAt(1);
    }

    /** The list among the pages built so far that shows the news of this forum, or null. */
    private static ListView forumList(ViewPager pages, int forumId) {
        // The pager's children are only the pages built so far, and their order need not follow
        // the tab order. Each list is therefore identified by the forumId of its first row.
        for (int i = 0; i < pages.getChildCount(); i++) {
            ListView list = (ListView) pages.getChildAt(i).findViewById(R.id.list_lv);
            // A count of 1 is just the footer, which means the list has not loaded yet. Requiring
            // more than one row also makes position 0 a BizNews before the cast.
            if (list.getCount() > 1 && ((BizNews) list.getItemAtPosition(0)).getForumId() == forumId) {
                return list;
            }
        }
        return null;
    }

    private static String title(ListView list, int position) {
        // Passing a null convertView builds a fresh row from the adapter's current data, so the
        // title follows refreshes even when no row has been laid out on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.item_title_tv))
                .getText().toString();
    }

    @Test
    public void forumTabsListTheirNewsRefreshAndOpenOne() throws Exception {
        View tab = messageTab();
        TabLayout tabs = (TabLayout) tab.findViewById(R.id.msg_view_pager_indicator);
        ViewPager pages = (ViewPager) tab.findViewById(R.id.msg_view_pager);
        // The forum tabs are filled only after the server answers, so the test waits for all three
        // before reading them.
        TestServer.await(() -> tabs.getTabCount() == 3);
        String[] forums = {"健康资讯", "疾病预防", "医院动态"};
        for (int i = 0; i < 3; i++) {
            assertEquals(forums[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            // Tab i holds forum i + 1 in the stub data, so the forum ids are 1-based in tab order.
            int forumId = i + 1;
            TestServer.await(() -> forumList(pages, forumId) != null);
            ListView list = forumList(pages, forumId);
            // Forum 2 has 32 news, and its first page shows 30 of them plus the footer, giving 31
            // rows. The other two forums have 12 news each, giving 13 rows.
            assertEquals((forumId == 2 ? 30 : 12) + 1, list.getCount());   // a page of its news, then the footer
        }
        // forum 2 has 32 news: scrolling to the end of its first page loads the second one on
        ListView second = forumList(pages, 2);
        ((AbsListView.OnScrollListener) second).onScroll(second, 25, 6, 31);   // its end shows
        // The list itself is the scroll listener. First visible 25 plus 6 visible rows reaches 31,
        // the whole count, so the list sees its end and asks for page two. That page adds the
        // remaining 2 news: 30 + 2 news plus the footer gives 33 rows.
        TestServer.await(() -> second.getCount() == 32 + 1);
        // Position 31 is the 32nd news, the last one before the footer.
        assertEquals("结膜炎的预防", title(second, 31));
        ListView list = forumList(pages, 3);
        assertEquals("专家义诊：您需要知道的几件事", title(list, 0));

        ((ObjectNode) server.news().get(24)).put("newsName", "改过的标题");
        // A news item has just been renamed on the server, so only a real reload can change the
        // first row of forum 3's list.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // SwipeRefreshLayout keeps its OnRefreshListener in the private field mListener. Its
        // public setRefreshing does not call that listener, so the listener is read by reflection
        // and called the way a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestServer.await(() -> "改过的标题".equals(title(list, 0)));

        // Position 2 is the third news of forum 3. The details screen must receive it with id 27,
        // with pagerIndex 2 (the third tab, counting from 0) and with listIndex 2 (the tapped
        // row).
        list.performItemClick(null, 2, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), intent.getComponent().getClassName());
        BizNews news = (BizNews) intent.getSerializableExtra("bean");
        assertEquals(Integer.valueOf(27), news.getNewsId());
        assertEquals(2, news.pagerIndex);
        assertEquals(2, news.listIndex);
    }

    @Test
    public void failedForumsAskAgainOnTap() throws Exception {
        // The server is stopped before the activity is built, so every forum request fails, a
        // toast is shown and no tabs are created.
        server.stop();
        View tab = messageTab();
        TabLayout tabs = (TabLayout) tab.findViewById(R.id.msg_view_pager_indicator);
        TestServer.await(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, tabs.getTabCount());

        // The new server goes into the field so that tearDown stops it. Child 1 of the tab's root
        // is the failed-loading view, and tapping it must ask for the forums again, which now
        // succeeds.
        server = TestServer.start();
        ((ViewGroup) tab).getChildAt(1).performClick();   // the failed loading view
        TestServer.await(() -> tabs.getTabCount() == 3);
    }
}
