/*
 * Feeds a ViewPager from a list of BasePager objects, using each pager's View as both the page and
 * its key object. setData swaps the list, and because getItemPosition answers POSITION_NONE for
 * every object, the pager then rebuilds each page.
 */
package cn.mellezo.amity.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.mellezo.amity.ui.pager.BasePager;

import java.util.ArrayList;

/**
 * ViewPager 适配器，每页是一个 BasePager 的 View（首页轮播图）。
 */
public class ViewPagesAdapter extends PagerAdapter {

    public ArrayList<BasePager> basePagers;

    public ViewPagesAdapter(ArrayList<BasePager> basePagers) {
        // The list is kept as passed, not copied, so the caller and this adapter share the same
        // pagers.
        this.basePagers = basePagers;
    }

    public void setData(ArrayList<BasePager> basePagers) {
        this.basePagers = basePagers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return basePagers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the View itself as the key.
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

    /**
     * setData 之后所有页重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
