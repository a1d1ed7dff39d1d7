package cn.mellezo.amity.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.mellezo.amity.ui.pager.BasePager;

import java.util.ArrayList;

/**
 * ViewPager 适配器：每页一个 BasePager，标题给 TabLayout 用。
 */
public class ViewPagerStringAdapter extends PagerAdapter {

    private ArrayList<BasePager> basePagers;
    private ArrayList<String> titles;

    public ViewPagerStringAdapter(ArrayList<BasePager> basePagers, ArrayList<String> titles) {
        this.basePagers = basePagers;
        this.titles = titles;
    }

    /**
     * 当前页 onResume
     */
    public void onResume(int index) {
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
        for (BasePager pager : basePagers) {
            pager.onSetData(obj);
        }
    }

    @Override
    public int getCount() {
        return basePagers.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = basePagers.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
