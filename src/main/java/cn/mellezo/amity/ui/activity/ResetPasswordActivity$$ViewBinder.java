/*
 * Binds ResetPasswordActivity's three password fields and wires the confirm button to resetPwd
 * through a DebouncingOnClickListener, which drops repeat taps that arrive before the current one
 * has been handled.
 */
package cn.mellezo.amity.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.mellezo.amity.R;

public class ResetPasswordActivity$$ViewBinder<T extends cn.mellezo.amity.ui.activity.ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.older_pwd_et, "field 'mOlderPwdEt'");
    target.mOlderPwdEt = (EditText) finder.castView(view, R.id.older_pwd_et, "field 'mOlderPwdEt'");
    view = (View) finder.findRequiredView(source, R.id.new_pwd_et, "field 'mNewPwdEt'");
    target.mNewPwdEt = (EditText) finder.castView(view, R.id.new_pwd_et, "field 'mNewPwdEt'");
    view = (View) finder.findRequiredView(source, R.id.new_pwd_again_et, "field 'mNewPwdAgainEt'");
    target.mNewPwdAgainEt = (EditText) finder.castView(view, R.id.new_pwd_again_et, "field 'mNewPwdAgainEt'");
    view = (View) finder.findRequiredView(source, R.id.confirm_btn, "method 'resetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        target.resetPwd();
      }
    });
  }

  /**
   * The click listener stays on the confirm button; only the three field references are cleared.
   */
  @Override public void unbind(T target) {
    target.mOlderPwdEt = null;
    target.mNewPwdEt = null;
    target.mNewPwdAgainEt = null;
  }
}
