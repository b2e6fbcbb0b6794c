/*
 * Gives typed access to the views of the home_item_sms_registration layout so callers skip
 * repeated id lookups. Both inflate overloads build the layout and pass its root to bind; bind can
 * also be called on a root the caller already holds. bind resolves each required child in a fixed
 * order and fails at the first absent one, so any instance it returns has every field set. The
 * comment layer is exposed as its own nested binding rather than as a raw view.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.databinding.HomeRegionRaffleCommentLayerBinding;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.uicommon.R;

/**
 * All fields are final and assigned once in the constructor, and the class keeps no other state.
 */
public final class HomeItemSmsRegistrationBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind stores the same object in parentLayout too.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dealText;

  /**
   * Wraps the child under home_item_region_raffle_comment_all_layer; the views inside it are
   * reached through this nested binding, not through fields of this class.
   */
  @NonNull
  public final HomeRegionRaffleCommentLayerBinding commentLayerBinding;

  @NonNull
  public final LinearLayout detailFrame;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RobotoBoldTv productNameText;

  @NonNull
  public final TextView productPriceText;

  /**
   * Filled without an id lookup, from the root cast to RelativeLayout, so it is always the same
   * instance as rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout textLayer;

  @NonNull
  public final LinearLayout marketDealLayer;

  @NonNull
  public final LinearLayout marketPriceLayer;

  @NonNull
  public final TextView marketPriceText;

  @NonNull
  public final TextView goodNumberText;

  @NonNull
  public final View spaceView;

  /**
   * Only stores the references it is given and checks none of them; bind ensures they all come
   * from one layout by finding them first.
   */
  public HomeItemSmsRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dealText, @NonNull HomeRegionRaffleCommentLayerBinding commentLayerBinding,
      @NonNull LinearLayout detailFrame, @NonNull RecyclerView detailRecyclerView,
      @NonNull TextView infoText, @NonNull ImageView productImage,
      @NonNull RobotoBoldTv productNameText, @NonNull TextView productPriceText,
      @NonNull RelativeLayout parentLayout, @NonNull RelativeLayout textLayer,
      @NonNull LinearLayout marketDealLayer, @NonNull LinearLayout marketPriceLayer,
      @NonNull TextView marketPriceText, @NonNull TextView goodNumberText, @NonNull View spaceView) {
    this.rootView = rootView;
    this.dealText = dealText;
    this.commentLayerBinding = commentLayerBinding;
    this.detailFrame = detailFrame;
    this.detailRecyclerView = detailRecyclerView;
    this.infoText = infoText;
    this.productImage = productImage;
    this.productNameText = productNameText;
    this.productPriceText = productPriceText;
    this.parentLayout = parentLayout;
    this.textLayer = textLayer;
    this.marketDealLayer = marketDealLayer;
    this.marketPriceLayer = marketPriceLayer;
    this.marketPriceText = marketPriceText;
    this.goodNumberText = goodNumberText;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSmsRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSmsRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size layout params for that container, and passing false
    // stops it from attaching; the addView below attaches only on request.
    View root = inflater.inflate(R.layout.home_item_sms_registration, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSmsRegistrationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed.
    int id;
    // Each step sets id before its lookup and breaks on null, so the throw below is reached only
    // with id naming the first missing view in this order.
    missingId: {
      id = R.id.deal_tv;
      TextView dealText = ViewBindings.findChildViewById(rootView, id);
      if (dealText == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_comment_all_layer;
      View commentLayer = ViewBindings.findChildViewById(rootView, id);
      if (commentLayer == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a view missing inside the comment layer
      // is reported by that binding before any later id here is checked.
      HomeRegionRaffleCommentLayerBinding commentLayerBinding = HomeRegionRaffleCommentLayerBinding.bind(commentLayer);

      id = R.id.home_item_region_raffle_detail_fra;
      LinearLayout detailFrame = ViewBindings.findChildViewById(rootView, id);
      if (detailFrame == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_detail_rv;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_info_txt;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_product_iv;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_product_name_txt;
      RobotoBoldTv productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.home_item_region_raffle_product_price_txt;
      TextView productPriceText = ViewBindings.findChildViewById(rootView, id);
      if (productPriceText == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.home_item_region_raffle_text_layer;
      RelativeLayout textLayer = ViewBindings.findChildViewById(rootView, id);
      if (textLayer == null) {
        break missingId;
      }

      id = R.id.market_deal_layer;
      LinearLayout marketDealLayer = ViewBindings.findChildViewById(rootView, id);
      if (marketDealLayer == null) {
        break missingId;
      }

      id = R.id.market_price_layer;
      LinearLayout marketPriceLayer = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceLayer == null) {
        break missingId;
      }

      id = R.id.market_price_tv;
      TextView marketPriceText = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceText == null) {
        break missingId;
      }

      id = R.id.tv_good_number;
      TextView goodNumberText = ViewBindings.findChildViewById(rootView, id);
      if (goodNumberText == null) {
        break missingId;
      }

      id = R.id.view_space;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      return new HomeItemSmsRegistrationBinding((RelativeLayout) rootView, dealText,
          commentLayerBinding, detailFrame, detailRecyclerView, infoText, productImage,
          productNameText, productPriceText, parentLayout, textLayer, marketDealLayer,
          marketPriceLayer, marketPriceText, goodNumberText, spaceView);
    }
    // Turns the id into its full resource name; if deal_tv is absent, the message is "Missing
    // required view with ID: " followed by a name of the form package:id/deal_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
