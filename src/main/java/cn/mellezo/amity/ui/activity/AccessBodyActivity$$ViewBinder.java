/*
 * Connects AccessBodyActivity to its layout with ButterKnife. bind looks up the WebView by id and
 * stores it in the activity's field, and unbind clears that field again.
 */
package cn.mellezo.amity.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.mellezo.amity.R;

public class AccessBodyActivity$$ViewBinder<T extends AccessBodyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required, so binding fails with an error naming the field if the layout lacks
    // it.
    view = finder.findRequiredView(source, R.id.home_webview, "field 'home_webview'");
    target.home_webview = finder.castView(view, R.id.home_webview, "field 'home_webview'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference stops the binder from keeping the view alive after unbinding.
    target.home_webview = null;
  }
}
