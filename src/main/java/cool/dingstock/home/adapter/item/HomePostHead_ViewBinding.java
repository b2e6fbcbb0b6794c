/*
 * Finds the header text view in a HomePostHead row and assigns it to the item's headTxt field, and
 * on unbind nulls that field and forgets the item.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomePostHead_ViewBinding implements Unbinder {
  private HomePostHead target;

  public HomePostHead_ViewBinding(HomePostHead target, View source) {
    this.target = target;

    target.headTxt = Utils.findRequiredViewAsType(source, R.id.home_post_head_txt, "field 'headTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePostHead target = this.target;
    // Repeat unbind calls throw because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTxt = null;
  }
}
