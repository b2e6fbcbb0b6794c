/*
 * Maps the dialog_talk_trading_filter_layout layout onto typed fields: a close icon, confirm and
 * reset text views, a sender-address FlexboxLayout, and three RecyclerView/TextView pairs. The
 * inflate overloads build the view tree and always hand it to bind, and bind can also be called on
 * a tree the caller already holds. bind looks up every child id in a fixed order and builds the
 * object only when all eleven are present. The first absent view stops the search with a
 * NullPointerException that names its id.
 */
package cool.dalrora.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dalrora.find.R;

/**
 * Each instance is a fixed snapshot of one inflated tree. Its fields point into that tree and are
 * never reassigned, so a new tree needs a new inflate or bind call.
 */
public final class DialogTalkTradingFilterLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the layout, which getRoot returns. It is the view a caller hands to a
   * dialog or adds to a container.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final FlexboxLayout senderAddressLayer;

  @NonNull
  public final TextView senderAddressTv;

  @NonNull
  public final RecyclerView skuConditionRv;

  @NonNull
  public final TextView skuConditionTv;

  @NonNull
  public final RecyclerView skuSizeRv;

  @NonNull
  public final TextView skuSizeTv;

  @NonNull
  public final RecyclerView skuTypeRv;

  @NonNull
  public final TextView skuTypeTv;

  /**
   * Stores the views exactly as given and checks none of them. Only bind guarantees that each
   * argument was actually found in the layout.
   */
  public DialogTalkTradingFilterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView confirmButton, @NonNull TextView resetTv,
      @NonNull FlexboxLayout senderAddressLayer, @NonNull TextView senderAddressTv,
      @NonNull RecyclerView skuConditionRv, @NonNull TextView skuConditionTv,
      @NonNull RecyclerView skuSizeRv, @NonNull TextView skuSizeTv, @NonNull RecyclerView skuTypeRv,
      @NonNull TextView skuTypeTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmButton = confirmButton;
    this.resetTv = resetTv;
    this.senderAddressLayer = senderAddressLayer;
    this.senderAddressTv = senderAddressTv;
    this.skuConditionRv = skuConditionRv;
    this.skuConditionTv = skuConditionTv;
    this.skuSizeRv = skuSizeRv;
    this.skuSizeTv = skuSizeTv;
    this.skuTypeRv = skuTypeRv;
    this.skuTypeTv = skuTypeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params that a parent would
   * supply.
   */
  @NonNull
  public static DialogTalkTradingFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkTradingFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // always happens in the step below, which keeps the root from being added twice.
    View root = inflater.inflate(R.layout.dialog_talk_trading_filter_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkTradingFilterLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, skipping
    // the constructor call.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found. For example, if sku_size_rv is absent, the seven views before it are found, the
      // three after it are never looked up, and the message names sku_size_rv.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.sender_address_layer;
      FlexboxLayout senderAddressLayer = ViewBindings.findChildViewById(rootView, id);
      if (senderAddressLayer == null) {
        break missingId;
      }

      id = R.id.sender_address_tv;
      TextView senderAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (senderAddressTv == null) {
        break missingId;
      }

      id = R.id.sku_condition_rv;
      RecyclerView skuConditionRv = ViewBindings.findChildViewById(rootView, id);
      if (skuConditionRv == null) {
        break missingId;
      }

      id = R.id.sku_condition_tv;
      TextView skuConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (skuConditionTv == null) {
        break missingId;
      }

      id = R.id.sku_size_rv;
      RecyclerView skuSizeRv = ViewBindings.findChildViewById(rootView, id);
      if (skuSizeRv == null) {
        break missingId;
      }

      id = R.id.sku_size_tv;
      TextView skuSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (skuSizeTv == null) {
        break missingId;
      }

      id = R.id.sku_type_rv;
      RecyclerView skuTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (skuTypeRv == null) {
        break missingId;
      }

      id = R.id.sku_type_tv;
      TextView skuTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (skuTypeTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the layout's top-level
      // view is a FrameLayout and throws ClassCastException otherwise.
      return new DialogTalkTradingFilterLayoutBinding((FrameLayout) rootView, closeIv,
          confirmButton, resetTv, senderAddressLayer, senderAddressTv, skuConditionRv,
          skuConditionTv, skuSizeRv, skuSizeTv, skuTypeRv, skuTypeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
