/*
 * Binds MineMallIndexActivity's four view fields by resource id when the constructor runs, and
 * clears them on unbind. Utils.findRequiredViewAsType looks each view up inside source and casts
 * it to the field's type. It throws if the view is missing or has another type.
 */
package cool.dingstock.mine.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.mine.R;

public class MineMallIndexActivity_ViewBinding implements Unbinder {
  private MineMallIndexActivity target;

  public MineMallIndexActivity_ViewBinding(MineMallIndexActivity target, View source) {
    this.target = target;

    // The strings passed in name the field, and they appear in the message if a lookup fails.
    target.dayLayer = Utils.findRequiredViewAsType(source, R.id.mine_activity_mall_day_layer, "field 'dayLayer'", LinearLayout.class);
    target.signInTxt = Utils.findRequiredViewAsType(source, R.id.mine_activity_mall_sign_in_txt, "field 'signInTxt'", TextView.class);
    target.integralTxt = Utils.findRequiredViewAsType(source, R.id.mine_activity_mall_my_integral_txt, "field 'integralTxt'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.mine_activity_mall_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineMallIndexActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayLayer = null;
    target.signInTxt = null;
    target.integralTxt = null;
    target.rv = null;
  }
}
