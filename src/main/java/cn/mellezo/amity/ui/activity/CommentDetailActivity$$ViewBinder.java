/*
 * Binds the comment detail screen's five annotated views: hospital avatar, hospital name, comment
 * text, comment date and the overall rating bar. Each view is looked up as required and cast to
 * its field's type. unbind nulls the same five fields. The three radio groups are not handled
 * here, because the activity finds them itself.
 */
package cn.mellezo.amity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.mellezo.amity.R;

public class CommentDetailActivity$$ViewBinder<T extends CommentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any required id is missing from the layout, bind stops with an error that names the
    // field, and later fields stay unset.
    view = finder.findRequiredView(source, R.id.hospital_avatar_iv, "field 'mHospitalAvatarIv'");
    target.mHospitalAvatarIv = finder.castView(view, R.id.hospital_avatar_iv, "field 'mHospitalAvatarIv'");
    view = finder.findRequiredView(source, R.id.hospital_name_tv, "field 'mHospitalNameTv'");
    target.mHospitalNameTv = finder.castView(view, R.id.hospital_name_tv, "field 'mHospitalNameTv'");
    view = finder.findRequiredView(source, R.id.comment_content_tv, "field 'mCommentContentTv'");
    target.mCommentContentTv = finder.castView(view, R.id.comment_content_tv, "field 'mCommentContentTv'");
    view = finder.findRequiredView(source, R.id.comment_date_tv, "field 'mCommentDateTv'");
    target.mCommentDateTv = finder.castView(view, R.id.comment_date_tv, "field 'mCommentDateTv'");
    // Cast to RatingBar so the activity can set the overall rating directly.
    view = finder.findRequiredView(source, R.id.hospital_total_rb, "field 'mHospitalTotalRb'");
    target.mHospitalTotalRb = finder.castView(view, R.id.hospital_total_rb, "field 'mHospitalTotalRb'");
  }

  /**
   * Clears only the fields that bind set. The activity's radio group fields are left as they are.
   */
  @Override public void unbind(T target) {
    target.mHospitalAvatarIv = null;
    target.mHospitalNameTv = null;
    target.mCommentContentTv = null;
    target.mCommentDateTv = null;
    target.mHospitalTotalRb = null;
  }
}
