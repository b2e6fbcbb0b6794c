/*
 * Binds the remind screen's title bar, price input, platform grid, size indicator and tip text
 * from a root view into PriceRemindActivity's fields, and nulls them again on unbind. Each lookup
 * throws if its id is absent or the view has another type.
 */
package cool.dingstock.price.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.price.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PriceRemindActivity_ViewBinding implements Unbinder {
  private PriceRemindActivity target;

  public PriceRemindActivity_ViewBinding(PriceRemindActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.price_activity_remind_titleBar, "field 'titleBar'", TitleBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.price_activity_remind_edit, "field 'editText'", EditText.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.price_activity_remind_gl, "field 'gridLayout'", GridLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.price_activity_remind_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.price_activity_remind_tip_txt, "field 'tipTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before the views are cleared, so calling unbind a second time throws
    // IllegalStateException.
    PriceRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editText = null;
    target.gridLayout = null;
    target.magicIndicator = null;
    target.tipTxt = null;
  }
}
