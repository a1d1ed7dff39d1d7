/*
 * Adds page titles and page-level callbacks to ViewPagesAdapter; titles are read by position, so
 * they must line up with basePagers and be at least as many.
 */
package cn.mellezo.amity.ui.adapter;


import cn.mellezo.amity.ui.pager.BasePager;

import java.util.ArrayList;

/**
 * ViewPager 适配器：每页一个 BasePager，标题给 TabLayout 用。
 */
public class ViewPagerStringAdapter extends ViewPagesAdapter {

    private ArrayList<String> titles;

    public ViewPagerStringAdapter(ArrayList<BasePager> basePagers, ArrayList<String> titles) {
        super(basePagers);
        this.titles = titles;
    }

    /**
     * 当前页 onResume
     */
    public void onResume(int index) {
        // index must be a valid page position, or the list lookup throws.
        basePagers.get(index).onResume();
    }

    /**
     * 当前页 onPagerCut
     */
    public void onPagerCut(int index) {
        basePagers.get(index).onPagerCut();
    }

    /**
     * 数据交给每一页，由页自己判断是否与它有关
     */
    public void setPagerData(Object obj) {
        // obj goes to every page in list order.
        for (BasePager pager : basePagers) {
            pager.onSetData(obj);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
