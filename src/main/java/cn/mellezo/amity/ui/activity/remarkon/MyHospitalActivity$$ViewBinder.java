/*
 * Connects the three @Bind fields of MyHospitalActivity (listLv, mSwipeRefreshLayout,
 * defaultLayout) to views by id, and clears them again. bind fetches each id as a required view,
 * so a layout without one of these ids fails at bind time with the quoted field name in the error,
 * then casts the view into its field. unbind sets the same three fields to null.
 */
package cn.mellezo.amity.ui.activity.remarkon;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.ui.view.LoadMoreList;

public class MyHospitalActivity$$ViewBinder<T extends MyHospitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_lv, "field 'listLv'");
    target.listLv = finder.castView(view, R.id.list_lv, "field 'listLv'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.default_layout, "field 'defaultLayout'");
    target.defaultLayout = finder.castView(view, R.id.default_layout, "field 'defaultLayout'");
  }

  @Override public void unbind(T target) {
    target.listLv = null;
    target.mSwipeRefreshLayout = null;
    target.defaultLayout = null;
  }
}
