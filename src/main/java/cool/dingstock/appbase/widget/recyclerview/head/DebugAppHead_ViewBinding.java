/*
 * Fills DebugAppHead's four text fields from a root view by resource id and nulls them again on
 * unbind. Each lookup requires the view to exist and to be a TextView.
 */
package cool.dingstock.appbase.widget.recyclerview.head;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.R;

public class DebugAppHead_ViewBinding implements Unbinder {
  private DebugAppHead target;

  /**
   * The lookups run in field order, and the first missing or mistyped view stops the binding with
   * an exception.
   */
  public DebugAppHead_ViewBinding(DebugAppHead target, View source) {
    this.target = target;

    target.headInfoTxt = Utils.findRequiredViewAsType(source, R.id.debug_head_info_txt, "field 'headInfoTxt'", TextView.class);
    target.appTxt = Utils.findRequiredViewAsType(source, R.id.debug_head_app_txt, "field 'appTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.debug_head_phone_txt, "field 'phoneTxt'", TextView.class);
    target.pushTxt = Utils.findRequiredViewAsType(source, R.id.debug_head_push_txt, "field 'pushTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    DebugAppHead target = this.target;
    // The target reference doubles as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headInfoTxt = null;
    target.appTxt = null;
    target.phoneTxt = null;
    target.pushTxt = null;
  }
}
