/*
 * Gives typed access to the views of the purchase_activity_layout_publish layout. Its
 * RelativeLayout root holds a NestedScrollView, three FlexboxLayout containers, location widgets,
 * and the custom PublishPriceView and PurchaseInfoView. inflate creates the tree and delegates to
 * bind, which resolves fourteen child references in field order and builds an immutable instance
 * only when all are present. A layout missing any of these IDs makes bind throw instead of
 * returning a partial binding.
 */
package com.dalrora.feature.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.feature.purchase.R;
import com.dalrora.feature.purchase.ui.view.PublishPriceView;
import com.dalrora.feature.purchase.ui.view.PurchaseInfoView;
import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.appbase.widget.TitleBar;

/**
 * @Package: com.dalrora.feature.purchase.databinding
 */
public final class PurchaseActivityLayoutPublishBinding implements ViewBinding {
  /**
   * The root of the inflated tree; getRoot returns this, and rootContainer holds the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleBar debugIndexTitleBar;

  /**
   * The three FlexboxLayout fields share one type, so only the order of constructor arguments,
   * which bind follows, keeps price, size and type from being swapped.
   */
  @NonNull
  public final FlexboxLayout flexboxPrice;

  @NonNull
  public final FlexboxLayout flexboxSize;

  @NonNull
  public final FlexboxLayout flexboxType;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final PurchaseInfoView purchaseInfoView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final AppCompatTextView tvLocationAddress;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final LinearLayout viewPageRoot;

  @NonNull
  public final PublishPriceView viewPublishPrice;

  /**
   * Every argument is stored as given with no checks; callers outside bind must supply the root
   * and all children themselves, and arguments of the same type can be transposed without a
   * compile error.
   */
  public PurchaseActivityLayoutPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBar debugIndexTitleBar, @NonNull FlexboxLayout flexboxPrice,
      @NonNull FlexboxLayout flexboxSize, @NonNull FlexboxLayout flexboxType,
      @NonNull AppCompatImageView ivLocation, @NonNull LinearLayout layoutLocation,
      @NonNull RelativeLayout layoutToolbar, @NonNull NestedScrollView nestScrollView,
      @NonNull PurchaseInfoView purchaseInfoView, @NonNull RelativeLayout rootContainer,
      @NonNull TextView textNote, @NonNull AppCompatTextView tvLocationAddress,
      @NonNull TextView tvPublish, @NonNull LinearLayout viewPageRoot,
      @NonNull PublishPriceView viewPublishPrice) {
    this.rootView = rootView;
    this.debugIndexTitleBar = debugIndexTitleBar;
    this.flexboxPrice = flexboxPrice;
    this.flexboxSize = flexboxSize;
    this.flexboxType = flexboxType;
    this.ivLocation = ivLocation;
    this.layoutLocation = layoutLocation;
    this.layoutToolbar = layoutToolbar;
    this.nestScrollView = nestScrollView;
    this.purchaseInfoView = purchaseInfoView;
    this.rootContainer = rootContainer;
    this.textNote = textNote;
    this.tvLocationAddress = tvLocationAddress;
    this.tvPublish = tvPublish;
    this.viewPageRoot = viewPageRoot;
    this.viewPublishPrice = viewPublishPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseActivityLayoutPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseActivityLayoutPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches; with a parent, the root still
    // receives layout params from it, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.purchase_activity_layout_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseActivityLayoutPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the same order as the fields; the first one to come back null breaks out with
    // id still holding its ID, so only that first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.debug_index_titleBar;
      TitleBar debugIndexTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (debugIndexTitleBar == null) {
        break missingId;
      }

      id = R.id.flexbox_price;
      FlexboxLayout flexboxPrice = ViewBindings.findChildViewById(rootView, id);
      if (flexboxPrice == null) {
        break missingId;
      }

      id = R.id.flexbox_size;
      FlexboxLayout flexboxSize = ViewBindings.findChildViewById(rootView, id);
      if (flexboxSize == null) {
        break missingId;
      }

      id = R.id.flexbox_type;
      FlexboxLayout flexboxType = ViewBindings.findChildViewById(rootView, id);
      if (flexboxType == null) {
        break missingId;
      }

      id = R.id.iv_location;
      // findChildViewById is generic, so its result is cast to the declared local type; an ID that
      // exists on a view of another class throws ClassCastException rather than taking the
      // missing-ID path.
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.purchase_info_view;
      PurchaseInfoView purchaseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInfoView == null) {
        break missingId;
      }

      // The root doubles as rootContainer; no ID lookup is done, and a root of another type fails
      // here with ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      AppCompatTextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.view_page_root;
      LinearLayout viewPageRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewPageRoot == null) {
        break missingId;
      }

      id = R.id.view_publish_price;
      PublishPriceView viewPublishPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPublishPrice == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every field of the new instance is
      // non-null.
      return new PurchaseActivityLayoutPublishBinding((RelativeLayout) rootView,
          debugIndexTitleBar, flexboxPrice, flexboxSize, flexboxType, ivLocation, layoutLocation,
          layoutToolbar, nestScrollView, purchaseInfoView, rootContainer, textNote,
          tvLocationAddress, tvPublish, viewPageRoot, viewPublishPrice);
    }
    // Runs only after a break; getResourceName throws Resources.NotFoundException if id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
