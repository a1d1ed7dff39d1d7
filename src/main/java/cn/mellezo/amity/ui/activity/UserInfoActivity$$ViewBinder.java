/*
 * Binds four views of UserInfoActivity by resource id and wires two rows to its editAlias and
 * editAvatar methods, looking views up through ButterKnife's Finder on the given source. unbind
 * nulls only the four view fields; the click listeners stay attached to their views.
 */
package cn.mellezo.amity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.mellezo.amity.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field in the error raised when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.user_avatar_iv, "field 'mUserAvatarIv'");
    target.mUserAvatarIv = finder.castView(view, R.id.user_avatar_iv, "field 'mUserAvatarIv'");
    view = finder.findRequiredView(source, R.id.load_image_tv, "field 'mLoadImageTv'");
    target.mLoadImageTv = finder.castView(view, R.id.load_image_tv, "field 'mLoadImageTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.name_tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'mPhoneTv'");
    target.mPhoneTv = finder.castView(view, R.id.phone_tv, "field 'mPhoneTv'");
    view = finder.findRequiredView(source, R.id.alias_ll, "method 'editAlias'");
    // ButterKnife's debouncing listener drops clicks that follow too quickly on one another, so
    // one tap cannot open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editAlias();
      }
    });
    view = finder.findRequiredView(source, R.id.avatar_ll, "method 'editAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editAvatar();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mUserAvatarIv = null;
    target.mLoadImageTv = null;
    target.mNameTv = null;
    target.mPhoneTv = null;
  }
}
