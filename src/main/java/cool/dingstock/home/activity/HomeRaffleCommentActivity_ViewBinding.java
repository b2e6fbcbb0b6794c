/*
 * Binds ten view fields of the raffle-comment activity to views in the source layout and clears
 * them on unbind. It follows the same ButterKnife Unbinder pattern: required lookups that throw on
 * a missing or mistyped view, and a one-shot unbind guarded by the stored target.
 */
package cool.dingstock.home.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.home.R;

public class HomeRaffleCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null value to reject a repeated
   * call.
   */
  private HomeRaffleCommentActivity target;

  public HomeRaffleCommentActivity_ViewBinding(HomeRaffleCommentActivity target, View source) {
    this.target = target;

    target.productIv = Utils.findRequiredViewAsType(source, R.id.home_item_product_comment_iv, "field 'productIv'", SimpleImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.home_item_product_comment_name_txt, "field 'nameTxt'", TextView.class);
    target.infoTxt = Utils.findRequiredViewAsType(source, R.id.home_item_product_comment_info_txt, "field 'infoTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.home_item_product_comment_price_txt, "field 'priceTxt'", TextView.class);
    // The list, input and mention fields use ids with a circle_ prefix while the rest use home_
    // ids, and every one of them must exist under the single source view.
    target.rv = Utils.findRequiredViewAsType(source, R.id.circle_activity_comment_common_rv, "field 'rv'", RecyclerView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_detail_et, "field 'commentEt'", EditText.class);
    target.commentTxt = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_detail_comment_txt, "field 'commentTxt'", TextView.class);
    target.mentionedTxt = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_detail_mentioned_txt, "field 'mentionedTxt'", TextView.class);
    target.delIcon = Utils.findRequiredViewAsType(source, R.id.home_item_product_comment_del, "field 'delIcon'", IconTextView.class);
    target.contentRootLayer = Utils.findRequiredViewAsType(source, R.id.home_activity_product_comment_root, "field 'contentRootLayer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeRaffleCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call throws at the check above.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; a field added there must also be
    // cleared here.
    target.productIv = null;
    target.nameTxt = null;
    target.infoTxt = null;
    target.priceTxt = null;
    target.rv = null;
    target.commentEt = null;
    target.commentTxt = null;
    target.mentionedTxt = null;
    target.delIcon = null;
    target.contentRootLayer = null;
  }
}
