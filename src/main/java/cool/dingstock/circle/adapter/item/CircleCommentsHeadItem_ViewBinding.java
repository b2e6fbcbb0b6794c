/*
 * Binds the single heading TextView of a CircleCommentsHeadItem from a root view and releases it
 * on unbind. The constructor must run before the item uses headTxt, and unbind works only once.
 */
package cool.dingstock.circle.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.circle.R;

public class CircleCommentsHeadItem_ViewBinding implements Unbinder {
  private CircleCommentsHeadItem target;

  public CircleCommentsHeadItem_ViewBinding(CircleCommentsHeadItem target, View source) {
    this.target = target;

    // This throws if the layout has no view with this id, or if that view is not a TextView.
    target.headTxt = Utils.findRequiredViewAsType(source, R.id.circle_head_comment_head_txt, "field 'headTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleCommentsHeadItem target = this.target;
    // A repeated unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTxt = null;
  }
}
