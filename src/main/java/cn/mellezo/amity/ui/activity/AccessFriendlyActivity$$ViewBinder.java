/*
 * Connects AccessFriendlyActivity to its layout with ButterKnife. bind finds the required WebView
 * by id and assigns it to the activity field, and unbind sets the field back to null.
 */
package cn.mellezo.amity.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.mellezo.amity.R;

public class AccessFriendlyActivity$$ViewBinder<T extends AccessFriendlyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails with an error that names the field if the view id is missing from the layout.
    view = finder.findRequiredView(source, R.id.home_webview, "field 'home_webview'");
    target.home_webview = finder.castView(view, R.id.home_webview, "field 'home_webview'");
  }

  @Override public void unbind(T target) {
    target.home_webview = null;
  }
}
