/*
 * Binds DocDetailActivity's seven header views by resource id and clears them again on unbind.
 * DocDetailActivity calls bind with the inflated header view as source, so all seven ids are
 * looked up inside that header and not in the activity's main layout.
 */
package cn.mellezo.amity.ui.activity.doc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.mellezo.amity.R;

public class DocDetailActivity$$ViewBinder<T extends DocDetailActivity>
  implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view under source and fails if it is
   * absent, and castView assigns it to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder,
      final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.doc_head_iv, "field 'docHeadIv'");
    target.docHeadIv = finder.castView(view, R.id.doc_head_iv, "field 'docHeadIv'");
    view = finder.findRequiredView(source, R.id.doc_name_tv, "field 'docNameTv'");
    target.docNameTv = finder.castView(view, R.id.doc_name_tv, "field 'docNameTv'");
    view = finder.findRequiredView(source, R.id.doc_work_tv, "field 'docWorkTv'");
    target.docWorkTv = finder.castView(view, R.id.doc_work_tv, "field 'docWorkTv'");
    view = finder.findRequiredView(source, R.id.doc_hospital_tv, "field 'docHospitalTv'");
    target.docHospitalTv = finder.castView(view, R.id.doc_hospital_tv, "field 'docHospitalTv'");
    view = finder.findRequiredView(source, R.id.doc_grade_tv, "field 'docGradeTv'");
    target.docGradeTv = finder.castView(view, R.id.doc_grade_tv, "field 'docGradeTv'");
    view = finder.findRequiredView(source, R.id.doc_details_count_tv, "field 'docDetailsCountTv'");
    target.docDetailsCountTv = finder.castView(view, R.id.doc_details_count_tv, "field 'docDetailsCountTv'");
    view = finder.findRequiredView(source, R.id.doc_action_tv, "field 'docActionTv'");
    target.docActionTv = finder.castView(view, R.id.doc_action_tv, "field 'docActionTv'");
  }

  /**
   * Nulls every bound field so that the target no longer holds references to the header views.
   */
  @Override public void unbind(T target) {
    target.docHeadIv = null;
    target.docNameTv = null;
    target.docWorkTv = null;
    target.docHospitalTv = null;
    target.docGradeTv = null;
    target.docDetailsCountTv = null;
    target.docActionTv = null;
  }
}
