/*
 * Binds the home_item_product_comment layout, a ConstraintLayout item with an image, name, info
 * and price texts, and a sale container. It is used both on its own through inflate and as an
 * included sub-layout, since HomeActivityProductCommentBinding calls bind on the view it finds for
 * product_comment. bind checks the children in a fixed order and throws on the first one missing.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.monitor.R;

public final class HomeItemProductCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RobotoBoldTv infoText;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final RobotoBoldTv nameText;

  @NonNull
  public final TextView priceText;

  /**
   * itemLayout is the root itself, held twice under two names.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout saleLayer;

  public HomeItemProductCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoBoldTv infoText, @NonNull ImageView commentImage,
      @NonNull RobotoBoldTv nameText, @NonNull TextView priceText,
      @NonNull ConstraintLayout itemLayout, @NonNull LinearLayout saleLayer) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.commentImage = commentImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.itemLayout = itemLayout;
    this.saleLayer = saleLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemProductCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemProductCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_product_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemProductCommentBinding bind(@NonNull View rootView) {
    int id;
    // All five lookups share one id variable; a break exits to the code after the block with id
    // still set to the lookup that returned null.
    missingId: {
      id = R.id.home_item_product_comment_info_txt;
      // infoText and nameText must be RobotoBoldTv instances in the layout; a plain TextView with
      // the same ID would make this assignment throw ClassCastException.
      RobotoBoldTv infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.home_item_product_comment_iv;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.home_item_product_comment_name_txt;
      RobotoBoldTv nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.home_item_product_comment_price_txt;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // This cast runs before sale_layer is checked, so a wrong root type fails here with
      // ClassCastException even when sale_layer is missing.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.sale_layer;
      LinearLayout saleLayer = ViewBindings.findChildViewById(rootView, id);
      if (saleLayer == null) {
        break missingId;
      }

      return new HomeItemProductCommentBinding((ConstraintLayout) rootView, infoText, commentImage,
          nameText, priceText, itemLayout, saleLayer);
    }
    // Example: when the layout lacks home_item_product_comment_price_txt, the first three lookups
    // succeed, id stays at the price ID, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
