/*
 * Sets the row's RecyclerView field from the view with the matching id and clears it on unbind.
 * HomeFashionRowItem.setupList uses this field on every bind.
 */
package cool.dingstock.home.adapter.item;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomeFashionRowItem_ViewBinding implements Unbinder {
  private HomeFashionRowItem target;

  public HomeFashionRowItem_ViewBinding(HomeFashionRowItem target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.home_item_fashion_row_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFashionRowItem target = this.target;
    // Guards against a second unbind after the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
