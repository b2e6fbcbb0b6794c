/*
 * Finds the label, tip and edit views of a HomeRaffleFieldItem row by id and assigns them to the
 * item's fields. unbind nulls all three fields and drops the item reference, so the item stops
 * holding the row's views.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomeRaffleFieldItem_ViewBinding implements Unbinder {
  private HomeRaffleFieldItem target;

  public HomeRaffleFieldItem_ViewBinding(HomeRaffleFieldItem target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.home_item_sms_field_name_txt, "field 'nameTxt'", TextView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.home_item_sms_field_tip_txt, "field 'tipTxt'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.home_item_sms_field_edit, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    HomeRaffleFieldItem target = this.target;
    // target is cleared on the first unbind, so calling it again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.tipTxt = null;
    target.editText = null;
  }
}
