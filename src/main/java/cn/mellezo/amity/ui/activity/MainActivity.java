/*
 * Hosts three tab pages in a ViewPager tied to a RadioGroup, keeping the checked tab and the shown
 * page in step in both directions. currentIndex tracks the shown page, so a switch tells the old
 * page onPagerCut and the new one onResume. A BizNews left in the application by another screen is
 * passed to every page on the next resume.
 */
package cn.mellezo.amity.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.adapter.ViewPagesAdapter;
import cn.mellezo.amity.ui.pager.BasePager;
import cn.mellezo.amity.ui.pager.main.MainPagerHome;
import cn.mellezo.amity.ui.pager.main.MainPagerMessage;
import cn.mellezo.amity.ui.pager.main.MainPagerSetting;

import java.util.ArrayList;

/**
 * 主界面: 首页 / 资讯 / 我的 三个标签页
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Tab buttons in page order.
     */
    private int[] tabIds = {R.id.main_tab_home_rb, R.id.main_tab_message_rb, R.id.main_tab_my_rb};

    private ViewPager viewPager;
    private RadioGroup tabRg;
    /**
     * The order matches tabIds, so index i of one is index i of the other.
     */
    private ArrayList<BasePager> pagers = new ArrayList<>();
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.main_view_pager);
        tabRg = (RadioGroup) findViewById(R.id.main_tab_rg);

        pagers.add(new MainPagerHome(this, true));
        pagers.add(new MainPagerMessage(this, true));
        pagers.add(new MainPagerSetting(this));
        // All three views are built now, so onResume and onSetData never reach a page without one.
        for (BasePager pager : pagers) {
            pager.getView();
        }
        // A limit of size minus one (2 here) keeps every page attached, so none is destroyed while
        // switching.
        viewPager.setOffscreenPageLimit(pagers.size() - 1);
        viewPager.setAdapter(new ViewPagesAdapter(pagers));
        viewPager.addOnPageChangeListener(this);
        tabRg.check(tabIds[0]);
        // The listener is registered after the first check so that the initial selection does not
        // go through onCheckedChanged.
        tabRg.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A news item changed in MessageDetailsActivity (a like) goes to every page once.
        BizNews news = baseApplication.bizNews;
        if (news != null) {
            // The field is cleared before the pages see the item, so the same item is not
            // delivered again on a later resume.
            baseApplication.bizNews = null;
            for (BasePager pager : pagers) {
                pager.onSetData(news);
            }
        }
        // currentIndex starts at 0, so the first resume refreshes the home page.
        pagers.get(currentIndex).onResume();
    }

    /**
     * 切换到第index个标签 (0 首页, 1 资讯, 2 我的)
     */
    public void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == checkedId) {
                // false switches pages without the scroll animation.
                viewPager.setCurrentItem(i, false);
                break;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The page left behind is told first, then the new one is refreshed.
        pagers.get(currentIndex).onPagerCut();
        currentIndex = position;
        // Checking the tab calls onCheckedChanged, which asks for the page that is already
        // selected.
        tabRg.check(tabIds[position]);
        pagers.get(position).onResume();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
