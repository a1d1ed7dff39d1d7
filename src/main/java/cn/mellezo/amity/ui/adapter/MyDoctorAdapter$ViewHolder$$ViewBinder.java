/*
 * Binds the views of MyDoctorAdapter.ViewHolder. bind looks up each required id in the row, casts
 * the view to the field's type and stores it, and unbind clears the same five fields. ButterKnife
 * reaches this class through the ButterKnife.bind(this, v) call in the holder's constructor.
 */
package cn.mellezo.amity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.mellezo.amity.R;

public class MyDoctorAdapter$ViewHolder$$ViewBinder<T extends MyDoctorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so a missing view shows up at bind time and not as a later NullPointerException.
    view = finder.findRequiredView(source, R.id.hospital_hos_tv, "field 'hosTv'");
    target.hosTv = finder.castView(view, R.id.hospital_hos_tv, "field 'hosTv'");
    view = finder.findRequiredView(source, R.id.hospital_avatar_iv, "field 'hospitalAvatarIv'");
    target.hospitalAvatarIv = finder.castView(view, R.id.hospital_avatar_iv, "field 'hospitalAvatarIv'");
    view = finder.findRequiredView(source, R.id.hospital_name_tv, "field 'hospitalNameTv'");
    target.hospitalNameTv = finder.castView(view, R.id.hospital_name_tv, "field 'hospitalNameTv'");
    view = finder.findRequiredView(source, R.id.hospital_date_tv, "field 'hospitalDateTv'");
    target.hospitalDateTv = finder.castView(view, R.id.hospital_date_tv, "field 'hospitalDateTv'");
    view = finder.findRequiredView(source, R.id.perch_v, "field 'perchV'");
    // perchV is a plain View, so no cast is needed.
    target.perchV = view;
  }

  @Override
  public void unbind(T target) {
    target.hosTv = null;
    target.hospitalAvatarIv = null;
    target.hospitalNameTv = null;
    target.hospitalDateTv = null;
    target.perchV = null;
  }
}
