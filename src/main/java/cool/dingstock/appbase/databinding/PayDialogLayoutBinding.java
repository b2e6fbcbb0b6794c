/*
 * Wraps the pay_dialog_layout view tree in an object whose final fields hold each required child
 * view, so callers reach them without repeated lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind looks up every required ID in a fixed order and builds
 * the object only when all of them are found. The included vip_dialog_choicer_layout is exposed as
 * its own nested binding rather than as a plain view. The first absent ID stops binding with a
 * NullPointerException naming that ID, so a returned instance always has every field set.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.banner.Banner;

public final class PayDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout aliPayFra;

  @NonNull
  public final AppCompatImageView cancelIv;

  @NonNull
  public final FrameLayout fraPay;

  @NonNull
  public final ImageView ivAliChoose;

  @NonNull
  public final ImageView ivIsAutoPay;

  @NonNull
  public final ImageView ivWechatChoose;

  @NonNull
  public final LinearLayout llAutoPay;

  @NonNull
  public final Banner payItemBanner;

  @NonNull
  public final TextView protocolTv;

  /**
   * Holds a nested binding rather than a view; bind builds it from the view found under
   * vip_dialog_choicer_layout, so that layout's children are reached through this object.
   */
  @NonNull
  public final VipDialogChoicerLayoutBinding vipDialogChoicerLayout;

  @NonNull
  public final LinearLayout wechatPayFra;

  public PayDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout aliPayFra, @NonNull AppCompatImageView cancelIv,
      @NonNull FrameLayout fraPay, @NonNull ImageView ivAliChoose, @NonNull ImageView ivIsAutoPay,
      @NonNull ImageView ivWechatChoose, @NonNull LinearLayout llAutoPay,
      @NonNull Banner payItemBanner, @NonNull TextView protocolTv,
      @NonNull VipDialogChoicerLayoutBinding vipDialogChoicerLayout,
      @NonNull LinearLayout wechatPayFra) {
    this.rootView = rootView;
    this.aliPayFra = aliPayFra;
    this.cancelIv = cancelIv;
    this.fraPay = fraPay;
    this.ivAliChoose = ivAliChoose;
    this.ivIsAutoPay = ivIsAutoPay;
    this.ivWechatChoose = ivWechatChoose;
    this.llAutoPay = llAutoPay;
    this.payItemBanner = payItemBanner;
    this.protocolTv = protocolTv;
    this.vipDialogChoicerLayout = vipDialogChoicerLayout;
    this.wechatPayFra = wechatPayFra;
  }

  /**
   * Returns the same LinearLayoutCompat that bind cast the inflated root to; this is the view
   * callers place in a window or parent.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so the parent only supplies
    // layout params here; the explicit addView below does the attaching, and bind always receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.pay_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the ID that was not found, which
    // the error message below names.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips the constructor, so
    // views after the missing one are never looked up.
    missingId: {
      id = R.id.ali_pay_fra;
      LinearLayout aliPayFra = ViewBindings.findChildViewById(rootView, id);
      if (aliPayFra == null) {
        break missingId;
      }

      id = R.id.cancel_iv;
      AppCompatImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.fra_pay;
      FrameLayout fraPay = ViewBindings.findChildViewById(rootView, id);
      if (fraPay == null) {
        break missingId;
      }

      id = R.id.iv_ali_choose;
      ImageView ivAliChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivAliChoose == null) {
        break missingId;
      }

      id = R.id.iv_is_auto_pay;
      ImageView ivIsAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (ivIsAutoPay == null) {
        break missingId;
      }

      id = R.id.iv_wechat_choose;
      ImageView ivWechatChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatChoose == null) {
        break missingId;
      }

      id = R.id.ll_auto_pay;
      LinearLayout llAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPay == null) {
        break missingId;
      }

      id = R.id.pay_item_banner;
      Banner payItemBanner = ViewBindings.findChildViewById(rootView, id);
      if (payItemBanner == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.vip_dialog_choicer_layout;
      View vipDialogChoicerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipDialogChoicerLayout == null) {
        break missingId;
      }
      // The included layout is bound before wechat_pay_fra is looked up, so any failure from the
      // nested bind surfaces first.
      VipDialogChoicerLayoutBinding binding_vipDialogChoicerLayout = VipDialogChoicerLayoutBinding.bind(vipDialogChoicerLayout);

      id = R.id.wechat_pay_fra;
      LinearLayout wechatPayFra = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayFra == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new PayDialogLayoutBinding((LinearLayoutCompat) rootView, aliPayFra, cancelIv, fraPay,
          ivAliChoose, ivIsAutoPay, ivWechatChoose, llAutoPay, payItemBanner, protocolTv,
          binding_vipDialogChoicerLayout, wechatPayFra);
    }
    // Example: if ali_pay_fra is found but cancel_iv is not, id still holds cancel_iv's ID, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
