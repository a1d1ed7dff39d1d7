/*
 * Tests the home tab inside MainActivity. Its list is child 0 of the main ViewPager, and rows are
 * read through adapter.getView, so nothing needs to be laid out. A cached IndexBean saved under
 * "home_data" is shown first, and the index request then replaces both the list and the cache. The
 * first test covers the carousel, the row taps, the four entry views, and a pull-to-refresh
 * reached through SwipeRefreshLayout's private listener field. The second stops the server and
 * sees the cache stay with a failure toast. The third checks that the carousel no longer turns
 * after the main screen finishes.
 */
package cn.mellezo.amity.ui.pager.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.network.parameter.result.bean.IndexBean;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import cn.mellezo.amity.ui.activity.MainActivity;
import cn.mellezo.amity.ui.activity.MessageDetailsActivity;
import cn.mellezo.amity.ui.activity.WebActivity;
import cn.mellezo.amity.ui.activity.hospital.HospitalDetailActivity;
import cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivity;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.DataSaveUtile;
import stubserver.StubServer;

/** The home tab shows the cached data, then the stand-in's, with its carousel, rows, entries and refresh. */
@RunWith(RobolectricTestRunner.class)
public class MainPagerHomeTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The main screen as the splash opens it. */
    private MainActivity mainScreen() {
        ActivityUtile.startActivity(MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, next()).setup().get();
    }

    private static ListView homeList(MainActivity main) {
        // The home page is child 0 of the main ViewPager, and its list is looked up inside that
        // page.
        return (ListView) ((ViewPager) main.findViewById(R.id.main_view_pager)).getChildAt(0)
                .findViewById(R.id.list_lv);
    }

    private static String text(ListView list, int position, int id) {
        // A fresh row built from the adapter gives the text at any position, whether or not that
        // row is on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static IndexBean cachedHome() {
        // The cache holds one hospital and no news, so a list built from it is easy to tell apart
        // from the server's data.
        SysHosVo hospital = new SysHosVo();
        hospital.setHosName("缓存医院");
        hospital.setHosFriendlyLevel(3);
        IndexBean cached = new IndexBean();
        cached.setSysHos(new ArrayList<>(Collections.singletonList(hospital)));
        cached.setBizNews(new ArrayList<BizNews>());
        return cached;
    }

    @Test
    public void indexDataReplacesCacheWithCarouselRowsEntriesAndRefresh() throws Exception {
        DataSaveUtile.saveObjToData(cachedHome(), "home_data");
        MainActivity main = mainScreen();
        ListView list = homeList(main);
        // Twelve items are list header, hospital header, four hospitals (positions 2 to 5), news
        // header at 6, four news items (7 to 10) and the footer, as the cached layout of four
        // items below also implies.
        TestServer.await(() -> list.getAdapter().getCount() == 12);
        assertEquals("友好度之星", text(list, 1, R.id.home_more_tv));
        assertEquals("市第一人民医院", text(list, 2, R.id.hospital_name_tv));
        assertEquals("最新资讯", text(list, 6, R.id.home_more_tv));
        assertEquals("春季养生：您需要知道的几件事", text(list, 7, R.id.item_title_tv));
        // The cache itself was rewritten with the server's four hospitals.
        assertEquals(4, ((IndexBean) DataSaveUtile.getObjectFromData("home_data")).getSysHos().size());

        // five ads: four pages and four dots, turning every 3 s
        ViewPager ads = (ViewPager) main.findViewById(R.id.hend_vp);
        LinearLayout dots = (LinearLayout) main.findViewById(R.id.home_circle_ll);
        assertEquals(4, ads.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        ImageView picture = (ImageView) ads.findViewById(R.id.home_hend_image_iv);
        // Advancing the clock waits until Glide has put the first picture into the page.
        TestServer.await(() -> picture.getDrawable() instanceof GlideDrawable);
        // One 3000 ms period moves the carousel from page 0 to page 1, and the dots follow: dot 1
        // selected, dot 0 not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, ads.getCurrentItem());
        assertEquals(R.drawable.circle_select_true,
                shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.circle_select_false,
                shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());

        // Position 1, the hospital section header, opens the hospital list.
        list.performItemClick(null, 1, 0);
        assertEquals(SelectHospitalActivity.class.getName(), next().getComponent().getClassName());
        // Position 2 is the first hospital and carries hospital 1's bean to the detail.
        list.performItemClick(null, 2, 0);
        Intent hospital = next();
        assertEquals(HospitalDetailActivity.class.getName(), hospital.getComponent().getClassName());
        assertEquals("1", ((SysHosVo) hospital.getSerializableExtra("bean")).getHosId());
        list.performItemClick(null, 7, 0);
        Intent news = next();
        assertEquals(MessageDetailsActivity.class.getName(), news.getComponent().getClassName());
        BizNews bean = (BizNews) news.getSerializableExtra("bean");
        assertEquals(Integer.valueOf(1), bean.getNewsId());
        // News opened from the home list carries pagerIndex -1 on its bean.
        assertEquals(-1, bean.pagerIndex);

        int[] entries = {R.id.home_amity_hospital_rl, R.id.home_remark_on_ll, R.id.home_norm_tv, R.id.home_relation_tv};
        Class<?>[] screens = {SelectHospitalActivity.class, SelectHospitalActivity.class, WebActivity.class, WebActivity.class};
        String[] str1 = {"0", "1", "0", "1"};
        // The arrays run in parallel: index i pairs an entry view with the screen it opens and the
        // str1 it sends, so the two list entries differ only by mode "0" or "1".
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Intent entry = next();
            assertEquals(screens[i].getName(), entry.getComponent().getClassName());
            assertEquals(str1[i], entry.getStringExtra("str1"));
        }

        // pull to refresh, as the SwipeRefreshLayout calls its listener
        ((ObjectNode) server.news().get(0)).put("newsName", "新的资讯");
        // SwipeRefreshLayout keeps its listener in a private field, so the test reads it by
        // reflection and calls onRefresh as a pull would; the list's parent is that layout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
        // Because the server's first news title was changed first, the new title at position 7
        // shows that the refresh reloaded the rows.
        TestServer.await(() -> "新的资讯".equals(text(list, 7, R.id.item_title_tv)));
    }

    @Test
    public void withoutAnswerTheCacheStays() {
        DataSaveUtile.saveObjToData(cachedHome(), "home_data");
        // With the server stopped before the screen is built, the request can only fail.
        server.stop();
        ListView list = homeList(mainScreen());
        // list header, hospital header, the cached hospital, footer
        assertEquals(4, list.getAdapter().getCount());
        TestServer.await(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast, the cached hospital is still at position 2.
        assertEquals("缓存医院", text(list, 2, R.id.hospital_name_tv));
    }

    @Test
    public void carouselStopsOnceTheMainScreenFinishes() {
        MainActivity main = mainScreen();
        ViewPager ads = (ViewPager) main.findViewById(R.id.hend_vp);
        // This waits for the four carousel pages, so the carousel has been set up before the
        // screen finishes.
        TestServer.await(() -> ads.getAdapter() != null && ads.getAdapter().getCount() == 4);
        main.finish();
        // 6000 ms would be two turns at 3 s, yet the pager stays on page 0 after finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(0, ads.getCurrentItem());
    }
}
