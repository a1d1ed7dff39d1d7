/*
 * Wires MainPagerSetting's four view fields and its onClick method to views found in the given
 * source. Each view is looked up with findRequiredView, and the annotated fields are cast and
 * stored on the target. Each clickable view gets a DebouncingOnClickListener that forwards to
 * target.onClick, so quick repeated taps are filtered before reaching the pager. unbind nulls the
 * four fields but leaves the listeners on the views.
 */
package cn.mellezo.amity.ui.pager.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.mellezo.amity.R;

/**
 * Typed on the target class so generated code can assign its package-visible fields directly.
 */
public class MainPagerSetting$$ViewBinder<T extends cn.mellezo.amity.ui.pager.main.MainPagerSetting> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.user_avatar_iv, "field 'userAvatarIv' and method 'onClick'");
    target.userAvatarIv = finder.castView(view, R.id.user_avatar_iv, "field 'userAvatarIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'onClick'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_login_tv, "field 'myLoginTv' and method 'onClick'");
    target.myLoginTv = finder.castView(view, R.id.my_login_tv, "field 'myLoginTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The version text is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.my_apk_versions_tv, "field 'myApkVersionsTv'");
    target.myApkVersionsTv = finder.castView(view, R.id.my_apk_versions_tv, "field 'myApkVersionsTv'");
    // The four remaining views are click-only: they are found and given listeners but not stored
    // on the target.
    view = finder.findRequiredView(source, R.id.my_evaluate_doctor_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_evaluate_hospital_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_data_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_apk_update_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the stored fields are cleared; views kept by listeners are not touched here.
   */
  @Override public void unbind(T target) {
    target.userAvatarIv = null;
    target.phoneTv = null;
    target.myLoginTv = null;
    target.myApkVersionsTv = null;
  }
}
