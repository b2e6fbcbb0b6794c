/*
 * Binds the selection mark and caption views of a CircleCommonEditAddFoot by id and clears them in
 * unbind, which fails if it is called a second time.
 */
package cool.dingstock.circle.adapter.item.foot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.circle.R;

public class CircleCommonEditAddFoot_ViewBinding implements Unbinder {
  private CircleCommonEditAddFoot target;

  public CircleCommonEditAddFoot_ViewBinding(CircleCommonEditAddFoot target, View source) {
    this.target = target;

    // The binding uses these ids whichever layout layoutMode picked, so both footer layouts must
    // contain views with these ids.
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.circle_item_identify_select_iv, "field 'selectIv'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.circle_item_identify_txt, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleCommonEditAddFoot target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectIv = null;
    target.text = null;
  }
}
