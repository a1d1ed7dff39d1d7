/*
 * Binds the views of UserInfoActivity's layout into its package-visible fields and routes clicks
 * on the avatar row to its no-argument onClick. bind must run before those fields are used, and
 * unbind nulls the five view fields afterwards.
 */
package cn.mellezo.amity.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.mellezo.amity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar_iv, "field 'userAvatarIv'");
    target.userAvatarIv = finder.castView(view, R.id.user_avatar_iv, "field 'userAvatarIv'");
    view = finder.findRequiredView(source, R.id.load_image_tv, "field 'loadImageTv'");
    target.loadImageTv = finder.castView(view, R.id.load_image_tv, "field 'loadImageTv'");
    view = finder.findRequiredView(source, R.id.user_info_id_et, "field 'userInfoIdEt'");
    target.userInfoIdEt = finder.castView(view, R.id.user_info_id_et, "field 'userInfoIdEt'");
    // The user_name_tv view is cast into the EditText field userNameEt, so that layout view must
    // be an EditText.
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameEt'");
    target.userNameEt = finder.castView(view, R.id.user_name_tv, "field 'userNameEt'");
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'userPhoneTv'");
    target.userPhoneTv = finder.castView(view, R.id.user_phone_tv, "field 'userPhoneTv'");
    view = finder.findRequiredView(source, R.id.avatar_ll, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the avatar row.
   */
  @Override public void unbind(T target) {
    target.userAvatarIv = null;
    target.loadImageTv = null;
    target.userInfoIdEt = null;
    target.userNameEt = null;
    target.userPhoneTv = null;
  }
}
