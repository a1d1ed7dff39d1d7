/*
 * Binds the seven views of one visit-record row to the fields of SeeDocAdapter.ViewHolder, and
 * clears them again. bind looks up each id in source through the ButterKnife Finder. It casts the
 * view to the field type for the six TextViews and stores docSeatV as a plain View. unbind sets
 * the same seven fields back to null.
 */
package cn.mellezo.amity.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.mellezo.amity.R;

public class SeeDocAdapter$ViewHolder$$ViewBinder<T extends SeeDocAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source. The quoted field text is the
    // description ButterKnife puts in that error.
    view = finder.findRequiredView(source, R.id.see_hospital_tv, "field 'seeHospitalTv'");
    target.seeHospitalTv = finder.castView(view, R.id.see_hospital_tv, "field 'seeHospitalTv'");
    view = finder.findRequiredView(source, R.id.see_office_tv, "field 'seeOfficeTv'");
    target.seeOfficeTv = finder.castView(view, R.id.see_office_tv, "field 'seeOfficeTv'");
    view = finder.findRequiredView(source, R.id.see_doc_tv, "field 'seeDocTv'");
    target.seeDocTv = finder.castView(view, R.id.see_doc_tv, "field 'seeDocTv'");
    view = finder.findRequiredView(source, R.id.see_time_tv, "field 'seeTimeTv'");
    target.seeTimeTv = finder.castView(view, R.id.see_time_tv, "field 'seeTimeTv'");
    view = finder.findRequiredView(source, R.id.see_cause_tv, "field 'seeCauseTv'");
    target.seeCauseTv = finder.castView(view, R.id.see_cause_tv, "field 'seeCauseTv'");
    view = finder.findRequiredView(source, R.id.see_evaluate_tv, "field 'seeEvaluateTv'");
    target.seeEvaluateTv = finder.castView(view, R.id.see_evaluate_tv, "field 'seeEvaluateTv'");
    // docSeatV is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.doc_seat_v, "field 'docSeatV'");
    target.docSeatV = view;
  }

  @Override
  public void unbind(T target) {
    // Drops every reference that bind set, so the holder no longer points at the row's views. Any
    // field added to bind must also be cleared here.
    target.seeHospitalTv = null;
    target.seeOfficeTv = null;
    target.seeDocTv = null;
    target.seeTimeTv = null;
    target.seeCauseTv = null;
    target.seeEvaluateTv = null;
    target.docSeatV = null;
  }
}
