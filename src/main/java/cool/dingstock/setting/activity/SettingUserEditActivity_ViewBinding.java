/*
 * Binds SettingUserEditActivity's avatar image view and nickname text view by id, and releases
 * them on unbind. Both lookups are required and typed, so ButterKnife throws if either view is
 * absent or of another class. unbind clears the stored target before the fields, so calling it
 * twice throws IllegalStateException.
 */
package cool.dingstock.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.setting.R;

public class SettingUserEditActivity_ViewBinding implements Unbinder {
  private SettingUserEditActivity target;

  public SettingUserEditActivity_ViewBinding(SettingUserEditActivity target, View source) {
    this.target = target;

    target.userIv = Utils.findRequiredViewAsType(source, R.id.setting_user_edit_user_iv, "field 'userIv'", SimpleImageView.class);
    target.nickTxt = Utils.findRequiredViewAsType(source, R.id.setting_user_edit_nick_txt, "field 'nickTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingUserEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIv = null;
    target.nickTxt = null;
  }
}
