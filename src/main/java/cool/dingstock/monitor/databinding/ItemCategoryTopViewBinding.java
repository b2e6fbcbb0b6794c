/*
 * Binds the item_category_top_view layout, a LinearLayout whose descendants include a channel row,
 * a product row with images and several texts, and a guideline. inflate creates the tree and
 * passes its root to bind. bind looks up all thirteen children in a fixed order, casting each to
 * its field type, and passes them with the root to the constructor. The first null lookup ends the
 * search and becomes a NullPointerException carrying that view's resource name, so callers get
 * either every field or no binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.monitor.R;

public final class ItemCategoryTopViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout channelLayout;

  /**
   * A Guideline is a layout helper, but it is still required here, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView arrowImage;

  /**
   * channelIcon and productImage must be RoundImageView in the layout; any other class with these
   * IDs makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundImageView channelIcon;

  @NonNull
  public final RoundImageView productImage;

  @NonNull
  public final LinearLayout productDetailLayout;

  @NonNull
  public final TextView channelNameText;

  @NonNull
  public final TextView checkPriceText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView productCountText;

  @NonNull
  public final RobotoBoldTv productNameText;

  @NonNull
  public final TextView shieldText;

  @NonNull
  public final TextView updateTimeText;

  public ItemCategoryTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout channelLayout, @NonNull Guideline guideline,
      @NonNull ImageView arrowImage, @NonNull RoundImageView channelIcon,
      @NonNull RoundImageView productImage, @NonNull LinearLayout productDetailLayout,
      @NonNull TextView channelNameText, @NonNull TextView checkPriceText,
      @NonNull TextView moreText, @NonNull TextView productCountText,
      @NonNull RobotoBoldTv productNameText, @NonNull TextView shieldText,
      @NonNull TextView updateTimeText) {
    this.rootView = rootView;
    this.channelLayout = channelLayout;
    this.guideline = guideline;
    this.arrowImage = arrowImage;
    this.channelIcon = channelIcon;
    this.productImage = productImage;
    this.productDetailLayout = productDetailLayout;
    this.channelNameText = channelNameText;
    this.checkPriceText = checkPriceText;
    this.moreText = moreText;
    this.productCountText = productCountText;
    this.productNameText = productNameText;
    this.shieldText = shieldText;
    this.updateTimeText = updateTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent. Attaching
    // happens afterwards only if asked, so bind always sees the inflated root.
    View root = inflater.inflate(R.layout.item_category_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss: the labeled break skips the constructor call and carries the
    // current id to the error path below.
    missingId: {
      // The order of lookups decides which ID is reported when several are missing: with both
      // cl_channel and tv_more absent, only cl_channel is named.
      id = R.id.cl_channel;
      ConstraintLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.iv_channel_icon;
      RoundImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.iv_product;
      RoundImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.ll_product_detail;
      LinearLayout productDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView channelNameText = ViewBindings.findChildViewById(rootView, id);
      if (channelNameText == null) {
        break missingId;
      }

      id = R.id.tv_check_price;
      TextView checkPriceText = ViewBindings.findChildViewById(rootView, id);
      if (checkPriceText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView productCountText = ViewBindings.findChildViewById(rootView, id);
      if (productCountText == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      RobotoBoldTv productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.tv_shield;
      TextView shieldText = ViewBindings.findChildViewById(rootView, id);
      if (shieldText == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all thirteen lookups, so a root of
      // another type fails only once every child is found.
      return new ItemCategoryTopViewBinding((LinearLayout) rootView, channelLayout, guideline,
          arrowImage, channelIcon, productImage, productDetailLayout, channelNameText,
          checkPriceText, moreText, productCountText, productNameText, shieldText, updateTimeText);
    }
    // getResourceName gives the package:type/entry form, so an absent tv_update_time produces a
    // message ending with the entry name tv_update_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
