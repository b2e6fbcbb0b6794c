/*
 * Looks up the four views of a CircleMessageItem row by id in the given root view and stores them
 * in the item's fields, then clears those fields again in unbind. The constructor must run before
 * unbind, and unbind may run only once.
 */
package cool.dingstock.circle.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.circle.R;

public class CircleMessageItem_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the binding as cleared.
   */
  private CircleMessageItem target;

  public CircleMessageItem_ViewBinding(CircleMessageItem target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_message_title, "field 'titleTxt'", TextView.class);
    target.subTitleTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_message_subtitle, "field 'subTitleTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.circle_item_message_time, "field 'timeTxt'", TextView.class);
    target.reaDot = Utils.findRequiredView(source, R.id.circle_item_message_dot, "field 'reaDot'");
  }

  @Override
  public void unbind() {
    CircleMessageItem target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.subTitleTxt = null;
    target.timeTxt = null;
    target.reaDot = null;
  }
}
