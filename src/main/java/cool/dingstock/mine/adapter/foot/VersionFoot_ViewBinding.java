/*
 * Connects VersionFoot's versionTxt field to the view with the matching id in the item layout, and
 * clears it again on unbind. The required lookup throws if the view is missing or has another
 * type.
 */
package cool.dingstock.mine.adapter.foot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.mine.R;

public class VersionFoot_ViewBinding implements Unbinder {
  private VersionFoot target;

  public VersionFoot_ViewBinding(VersionFoot target, View source) {
    this.target = target;

    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.mine_foot_version_txt, "field 'versionTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionFoot target = this.target;
    // The target is dropped on the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTxt = null;
  }
}
