/*
 * Wires the hospital detail screen's header views to its fields and its expand/collapse toggle to
 * onClick(), then clears those fields again. bind looks up each id inside source, casts the view
 * to the field's type and assigns it; unbind nulls the same nine fields, so bind has to run before
 * any of them is used.
 */
package cn.mellezo.amity.ui.activity.hospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.mellezo.amity.R;

public class HospitalDetailActivity$$ViewBinder<T extends HospitalDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view that is searched; findRequiredView fails with the quoted description when
   * an id is absent, so every id here must exist in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hos_home_iv, "field 'hosHomeIv'");
    target.hosHomeIv = finder.castView(view, R.id.hos_home_iv, "field 'hosHomeIv'");
    view = finder.findRequiredView(source, R.id.hos_name_tv, "field 'hosNameTv'");
    target.hosNameTv = finder.castView(view, R.id.hos_name_tv, "field 'hosNameTv'");
    view = finder.findRequiredView(source, R.id.hos_web_tv, "field 'hosWebTv'");
    target.hosWebTv = finder.castView(view, R.id.hos_web_tv, "field 'hosWebTv'");
    view = finder.findRequiredView(source, R.id.hos_phone_tv, "field 'hosPhoneTv'");
    target.hosPhoneTv = finder.castView(view, R.id.hos_phone_tv, "field 'hosPhoneTv'");
    view = finder.findRequiredView(source, R.id.hos_address_tv, "field 'hosAddressTv'");
    target.hosAddressTv = finder.castView(view, R.id.hos_address_tv, "field 'hosAddressTv'");
    view = finder.findRequiredView(source, R.id.hos_grade_tv, "field 'hosGradeTv'");
    target.hosGradeTv = finder.castView(view, R.id.hos_grade_tv, "field 'hosGradeTv'");
    view = finder.findRequiredView(source, R.id.hos_ratingbar, "field 'hosRatingbar'");
    target.hosRatingbar = finder.castView(view, R.id.hos_ratingbar, "field 'hosRatingbar'");
    view = finder.findRequiredView(source, R.id.hos_details_tv, "field 'hosDetailsTv'");
    target.hosDetailsTv = finder.castView(view, R.id.hos_details_tv, "field 'hosDetailsTv'");
    // This view is both a field and a click target, hence the combined description in the lookup.
    view = finder.findRequiredView(source, R.id.hos_action_tv, "field 'hosActionTv' and method 'onClick'");
    target.hosActionTv = finder.castView(view, R.id.hos_action_tv, "field 'hosActionTv'");
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // flip the description twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.hosHomeIv = null;
    target.hosNameTv = null;
    target.hosWebTv = null;
    target.hosPhoneTv = null;
    target.hosAddressTv = null;
    target.hosGradeTv = null;
    target.hosRatingbar = null;
    target.hosDetailsTv = null;
    target.hosActionTv = null;
  }
}
