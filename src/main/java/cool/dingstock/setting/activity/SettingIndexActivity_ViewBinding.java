/*
 * Looks up SettingIndexActivity's required RecyclerView by id and assigns it to the activity's rv
 * field, then on unbind nulls both that field and the stored target. A second unbind throws
 * IllegalStateException.
 */
package cool.dingstock.setting.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.setting.R;

public class SettingIndexActivity_ViewBinding implements Unbinder {
  private SettingIndexActivity target;

  public SettingIndexActivity_ViewBinding(SettingIndexActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.setting_index_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
