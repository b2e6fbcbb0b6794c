/*
 * Connects the views of a deal-editing layout to fields of CircleDealEditActivity and later
 * releases them. The constructor finds each view by resource id under the given source view and
 * assigns it, typed, to the matching field of the activity. unbind sets every one of those fields
 * back to null and forgets the activity, so each binding object can be released just once.
 */
package cool.dingstock.circle.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.circle.R;

public class CircleDealEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private CircleDealEditActivity target;

  /**
   * source must already contain every listed id, because ButterKnife's findRequiredViewAsType
   * throws when a view is missing; the quoted field name goes into that error message.
   */
  public CircleDealEditActivity_ViewBinding(CircleDealEditActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.circle_view_deal_rv, "field 'rv'", RecyclerView.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.circle_activity_deal_edit_title_et, "field 'titleEdit'", EditText.class);
    target.edsEdit = Utils.findRequiredViewAsType(source, R.id.circle_activity_deal_edit_des_et, "field 'edsEdit'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.circle_activity_deal_edit_titleBar, "field 'titleBar'", TitleBar.class);
    target.colourIcon = Utils.findRequiredViewAsType(source, R.id.circle_view_deal_colour_next_icon, "field 'colourIcon'", IconTextView.class);
    target.colourTxt = Utils.findRequiredViewAsType(source, R.id.circle_view_deal_colour_txt, "field 'colourTxt'", TextView.class);
    target.askToBuyLayer = Utils.findRequiredViewAsType(source, R.id.ask_to_buy_layer, "field 'askToBuyLayer'", LinearLayout.class);
    target.sellLayer = Utils.findRequiredViewAsType(source, R.id.sell_layer, "field 'sellLayer'", LinearLayout.class);
    target.sellCheckIv = Utils.findRequiredViewAsType(source, R.id.sell_check_iv, "field 'sellCheckIv'", ImageView.class);
    target.askBuyCheckIv = Utils.findRequiredViewAsType(source, R.id.ask_to_buy_check_iv, "field 'askBuyCheckIv'", ImageView.class);
    target.photoTipLayer = Utils.findRequiredViewAsType(source, R.id.circle_photo_tip_layer, "field 'photoTipLayer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleDealEditActivity target = this.target;
    // A repeated unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references stops the activity from holding the old view tree after unbinding.
    target.rv = null;
    target.titleEdit = null;
    target.edsEdit = null;
    target.titleBar = null;
    target.colourIcon = null;
    target.colourTxt = null;
    target.askToBuyLayer = null;
    target.sellLayer = null;
    target.sellCheckIv = null;
    target.askBuyCheckIv = null;
    target.photoTipLayer = null;

    this.target = null;
  }
}
