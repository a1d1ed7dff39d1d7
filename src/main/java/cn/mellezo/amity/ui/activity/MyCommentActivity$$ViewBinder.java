/*
 * Binds MyCommentActivity's four @Bind fields on bind, finding each required id in the source and
 * casting it to the field's type, and clears the same fields on unbind.
 */
package cn.mellezo.amity.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.ui.view.LoadMoreList;

public class MyCommentActivity$$ViewBinder<T extends cn.mellezo.amity.ui.activity.MyCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing, and castView does
    // the same if the view has the wrong type, so a layout mismatch surfaces at bind time.
    view = (View) finder.findRequiredView(source, R.id.list_lv, "field 'mListLv'");
    target.mListLv = (LoadMoreList) finder.castView(view, R.id.list_lv, "field 'mListLv'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.default_layout, "field 'default_layout'");
    target.default_layout = (LinearLayout) finder.castView(view, R.id.default_layout, "field 'default_layout'");
    view = (View) finder.findRequiredView(source, R.id.add_start_btn, "field 'add_start_btn'");
    target.add_start_btn = (Button) finder.castView(view, R.id.add_start_btn, "field 'add_start_btn'");
  }

  /**
   * Only the field references are nulled; listeners the activity set on those views stay in place.
   */
  @Override public void unbind(T target) {
    target.mListLv = null;
    target.mSwipeRefreshLayout = null;
    target.default_layout = null;
    target.add_start_btn = null;
  }
}
