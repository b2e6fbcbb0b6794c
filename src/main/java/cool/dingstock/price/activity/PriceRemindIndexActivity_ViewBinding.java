/*
 * Binds the remind list RecyclerView from a root view into PriceRemindIndexActivity.rv and nulls
 * it on unbind. The lookup throws if the id is absent or the view is not a RecyclerView, and
 * unbinding twice throws IllegalStateException.
 */
package cool.dingstock.price.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.price.R;

public class PriceRemindIndexActivity_ViewBinding implements Unbinder {
  private PriceRemindIndexActivity target;

  public PriceRemindIndexActivity_ViewBinding(PriceRemindIndexActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.price_activity_remind_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PriceRemindIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
