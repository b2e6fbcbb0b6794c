/*
 * Connects the single title view of a CircleCommentsHead to its headTxt field and disconnects it
 * in unbind. The lookup fails when the layout lacks that id, and a second unbind fails on the null
 * target.
 */
package cool.dingstock.circle.adapter.item.head;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.circle.R;

public class CircleCommentsHead_ViewBinding implements Unbinder {
  private CircleCommentsHead target;

  public CircleCommentsHead_ViewBinding(CircleCommentsHead target, View source) {
    this.target = target;

    target.headTxt = Utils.findRequiredViewAsType(source, R.id.circle_head_comment_head_txt, "field 'headTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleCommentsHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTxt = null;
  }
}
