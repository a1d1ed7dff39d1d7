/*
 * Binds EditInfoActivity's nickname EditText and connects the action bar's right-hand text to the
 * activity's saveData method. unbind clears only the EditText field.
 */
package cn.mellezo.amity.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.mellezo.amity.R;

public class EditInfoActivity$$ViewBinder<T extends EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_et, "field 'mInfoEt'");
    target.mInfoEt = finder.castView(view, R.id.info_et, "field 'mInfoEt'");
    // The right bar text is required too. A tap on it calls saveData on the bound activity.
    view = finder.findRequiredView(source, R.id.bar_right_tv, "method 'saveData'");
    // The debouncing listener drops extra taps that arrive right after one that has just been
    // handled, which limits duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveData();
      }
    });
  }

  /**
   * Only the field reference is cleared. The click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.mInfoEt = null;
  }
}
