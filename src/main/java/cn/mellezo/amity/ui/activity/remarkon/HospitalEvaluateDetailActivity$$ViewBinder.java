/*
 * Connects the three @Bind fields of HospitalEvaluateDetailActivity to views by id, and clears
 * them again. bind fetches each id as a required view, so a layout without one of these ids fails
 * at bind time with the quoted field name in the error. It then casts the view into its field.
 * unbind sets the same three fields to null.
 */
package cn.mellezo.amity.ui.activity.remarkon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.mellezo.amity.R;

public class HospitalEvaluateDetailActivity$$ViewBinder<T extends HospitalEvaluateDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_ll, "field 'evaluateLl'");
    target.evaluateLl = finder.castView(view, R.id.evaluate_ll, "field 'evaluateLl'");
    view = finder.findRequiredView(source, R.id.evaluate_content_tv, "field 'evaluateContentTv'");
    target.evaluateContentTv = finder.castView(view, R.id.evaluate_content_tv, "field 'evaluateContentTv'");
    view = finder.findRequiredView(source, R.id.evaluate_time_tv, "field 'evaluateTimeTv'");
    target.evaluateTimeTv = finder.castView(view, R.id.evaluate_time_tv, "field 'evaluateTimeTv'");
  }

  @Override public void unbind(T target) {
    target.evaluateLl = null;
    target.evaluateContentTv = null;
    target.evaluateTimeTv = null;
  }
}
