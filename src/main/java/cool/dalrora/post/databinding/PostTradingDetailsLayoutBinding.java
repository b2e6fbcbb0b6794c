/*
 * Wraps post_trading_details_layout, a ConstraintLayout root with eighteen child views covering a
 * product block, price and size areas, an address line, counters and a tag. inflate creates the
 * tree and passes the root to bind. bind resolves each child by id in a fixed order and builds the
 * binding in one constructor call, and it also accepts a tree inflated elsewhere. The binding
 * holds only these final view references.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dalrora.post.R;

public final class PostTradingDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every field except rootView, this is found by id among the root's descendants.
   */
  @NonNull
  public final ImageView postTradingDetailsSendAddressIv;

  @NonNull
  public final TextView postTradingDetailsSendAddressTv;

  @NonNull
  public final TextView postTradingLookCountTv;

  /**
   * LinearLayoutCompat is the AppCompat layout class and does not extend LinearLayout, so it is
   * typed separately from the LinearLayout fields.
   */
  @NonNull
  public final LinearLayoutCompat productDescLayer;

  @NonNull
  public final RelativeLayout singlePriceLayer;

  /**
   * The field is typed as RobotoBoldTv, so the view under single_price_tv must be that class. If
   * the layout holds another view type there, the generic lookup's assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RobotoBoldTv singlePriceTv;

  @NonNull
  public final LinearLayout singleSizeLayer;

  @NonNull
  public final TextView singleSizeTv;

  /**
   * Three fields share the LinearLayout type and each is matched only by its own id. Swapping ids
   * in the layout would bind the wrong container without any error.
   */
  @NonNull
  public final LinearLayout tradingDetailsExpandLayer;

  @NonNull
  public final FrameLayout tradingDetailsSizeLayer;

  @NonNull
  public final LinearLayout tradingHavePriceSizeLayer;

  @NonNull
  public final RecyclerView tradingHavePriceSizeRv;

  /**
   * FlexboxLayout comes from the Flexbox library. Like the other layers, it is bound by reference
   * only, and its children are not resolved here.
   */
  @NonNull
  public final FlexboxLayout tradingNoPriceSizeLayer;

  @NonNull
  public final ImageView tradingProductIv;

  /**
   * This is a nested ConstraintLayout distinct from rootView, and it is resolved by id rather than
   * by casting the root.
   */
  @NonNull
  public final ConstraintLayout tradingProductLayer;

  @NonNull
  public final TextView tradingProductNameTv;

  @NonNull
  public final TextView tradingProductPublishCountTv;

  @NonNull
  public final TextView tradingTagTv;

  /**
   * The constructor does not check its arguments, so a null passed here is stored as it is,
   * despite the NonNull annotations.
   */
  public PostTradingDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView postTradingDetailsSendAddressIv,
      @NonNull TextView postTradingDetailsSendAddressTv, @NonNull TextView postTradingLookCountTv,
      @NonNull LinearLayoutCompat productDescLayer, @NonNull RelativeLayout singlePriceLayer,
      @NonNull RobotoBoldTv singlePriceTv, @NonNull LinearLayout singleSizeLayer,
      @NonNull TextView singleSizeTv, @NonNull LinearLayout tradingDetailsExpandLayer,
      @NonNull FrameLayout tradingDetailsSizeLayer,
      @NonNull LinearLayout tradingHavePriceSizeLayer,
      @NonNull RecyclerView tradingHavePriceSizeRv,
      @NonNull FlexboxLayout tradingNoPriceSizeLayer, @NonNull ImageView tradingProductIv,
      @NonNull ConstraintLayout tradingProductLayer, @NonNull TextView tradingProductNameTv,
      @NonNull TextView tradingProductPublishCountTv, @NonNull TextView tradingTagTv) {
    this.rootView = rootView;
    this.postTradingDetailsSendAddressIv = postTradingDetailsSendAddressIv;
    this.postTradingDetailsSendAddressTv = postTradingDetailsSendAddressTv;
    this.postTradingLookCountTv = postTradingLookCountTv;
    this.productDescLayer = productDescLayer;
    this.singlePriceLayer = singlePriceLayer;
    this.singlePriceTv = singlePriceTv;
    this.singleSizeLayer = singleSizeLayer;
    this.singleSizeTv = singleSizeTv;
    this.tradingDetailsExpandLayer = tradingDetailsExpandLayer;
    this.tradingDetailsSizeLayer = tradingDetailsSizeLayer;
    this.tradingHavePriceSizeLayer = tradingHavePriceSizeLayer;
    this.tradingHavePriceSizeRv = tradingHavePriceSizeRv;
    this.tradingNoPriceSizeLayer = tradingNoPriceSizeLayer;
    this.tradingProductIv = tradingProductIv;
    this.tradingProductLayer = tradingProductLayer;
    this.tradingProductNameTv = tradingProductNameTv;
    this.tradingProductPublishCountTv = tradingProductPublishCountTv;
    this.tradingTagTv = tradingTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTradingDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTradingDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; parent only supplies layout params.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.post_trading_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTradingDetailsLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a failure can name the missing view.
    int id;
    // Lookups run top to bottom in field order and stop at the first null. A tree lacking both
    // single_size_tv and trading_tag_tv fails on single_size_tv, so fixing one absent id may
    // reveal another on the next run.
    missingId: {
      id = R.id.post_trading_details_send_address_iv;
      ImageView postTradingDetailsSendAddressIv = ViewBindings.findChildViewById(rootView, id);
      if (postTradingDetailsSendAddressIv == null) {
        break missingId;
      }

      id = R.id.post_trading_details_send_address_tv;
      TextView postTradingDetailsSendAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (postTradingDetailsSendAddressTv == null) {
        break missingId;
      }

      id = R.id.post_trading_look_count_tv;
      TextView postTradingLookCountTv = ViewBindings.findChildViewById(rootView, id);
      if (postTradingLookCountTv == null) {
        break missingId;
      }

      id = R.id.product_desc_layer;
      LinearLayoutCompat productDescLayer = ViewBindings.findChildViewById(rootView, id);
      if (productDescLayer == null) {
        break missingId;
      }

      id = R.id.single_price_layer;
      RelativeLayout singlePriceLayer = ViewBindings.findChildViewById(rootView, id);
      if (singlePriceLayer == null) {
        break missingId;
      }

      id = R.id.single_price_tv;
      RobotoBoldTv singlePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (singlePriceTv == null) {
        break missingId;
      }

      id = R.id.single_size_layer;
      LinearLayout singleSizeLayer = ViewBindings.findChildViewById(rootView, id);
      if (singleSizeLayer == null) {
        break missingId;
      }

      id = R.id.single_size_tv;
      TextView singleSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (singleSizeTv == null) {
        break missingId;
      }

      id = R.id.trading_details_expand_layer;
      LinearLayout tradingDetailsExpandLayer = ViewBindings.findChildViewById(rootView, id);
      if (tradingDetailsExpandLayer == null) {
        break missingId;
      }

      id = R.id.trading_details_size_layer;
      FrameLayout tradingDetailsSizeLayer = ViewBindings.findChildViewById(rootView, id);
      if (tradingDetailsSizeLayer == null) {
        break missingId;
      }

      id = R.id.trading_have_price_size_layer;
      LinearLayout tradingHavePriceSizeLayer = ViewBindings.findChildViewById(rootView, id);
      if (tradingHavePriceSizeLayer == null) {
        break missingId;
      }

      // This RecyclerView is bound without an adapter; whatever fills it is set up outside this
      // class.
      id = R.id.trading_have_price_size_rv;
      RecyclerView tradingHavePriceSizeRv = ViewBindings.findChildViewById(rootView, id);
      if (tradingHavePriceSizeRv == null) {
        break missingId;
      }

      id = R.id.trading_no_price_size_layer;
      FlexboxLayout tradingNoPriceSizeLayer = ViewBindings.findChildViewById(rootView, id);
      if (tradingNoPriceSizeLayer == null) {
        break missingId;
      }

      id = R.id.trading_product_iv;
      ImageView tradingProductIv = ViewBindings.findChildViewById(rootView, id);
      if (tradingProductIv == null) {
        break missingId;
      }

      id = R.id.trading_product_layer;
      ConstraintLayout tradingProductLayer = ViewBindings.findChildViewById(rootView, id);
      if (tradingProductLayer == null) {
        break missingId;
      }

      id = R.id.trading_product_name_tv;
      TextView tradingProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingProductNameTv == null) {
        break missingId;
      }

      id = R.id.trading_product_publish_count_tv;
      TextView tradingProductPublishCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingProductPublishCountTv == null) {
        break missingId;
      }

      id = R.id.trading_tag_tv;
      TextView tradingTagTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingTagTv == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A tree whose root is not a
      // ConstraintLayout passes all the id checks and then throws ClassCastException here.
      return new PostTradingDetailsLayoutBinding((ConstraintLayout) rootView,
          postTradingDetailsSendAddressIv, postTradingDetailsSendAddressTv, postTradingLookCountTv,
          productDescLayer, singlePriceLayer, singlePriceTv, singleSizeLayer, singleSizeTv,
          tradingDetailsExpandLayer, tradingDetailsSizeLayer, tradingHavePriceSizeLayer,
          tradingHavePriceSizeRv, tradingNoPriceSizeLayer, tradingProductIv, tradingProductLayer,
          tradingProductNameTv, tradingProductPublishCountTv, tradingTagTv);
    }
    // getResourceName returns the package:type/entry name of the id kept from the failed step. It
    // throws Resources.NotFoundException itself if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
