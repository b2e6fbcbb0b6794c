/*
 * Wraps the inflated monitor_fragment_stock view tree and exposes each required descendant as a
 * typed final field, so callers reach views without repeated lookups. Control enters through
 * either inflate overload, which inflates the layout and hands the root to bind, or directly
 * through bind for a tree inflated elsewhere. bind looks up every required id in a fixed order. It
 * builds an instance only once all of them are found, and otherwise throws naming the first
 * missing id. The instance holds no other state, and its fields are set once in the constructor
 * and never change.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.monitor.R;

public final class MonitorFragmentStockBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind fills it by casting the view it was
   * given to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fakeRv;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundImageView ivQrCode;

  @NonNull
  public final LinearLayout layerQrCode;

  @NonNull
  public final LinearLayoutCompat layerShare;

  @NonNull
  public final ConstraintLayout layerTop;

  /**
   * Holds a nested binding built from the included view rather than the view itself, so that
   * layout's views are reached through that binding object.
   */
  @NonNull
  public final LayoutMonitorShareDescBinding layoutMonitorShareDescLayer;

  @NonNull
  public final FrameLayout layoutQrCode;

  @NonNull
  public final RelativeLayout layoutRightDesc;

  @NonNull
  public final ConstraintLayout layoutSizeTitle;

  @NonNull
  public final RecyclerView rvSizeList;

  @NonNull
  public final FlexboxLayout shareContent;

  @NonNull
  public final LinearLayoutCompat shareDynamicLayer;

  @NonNull
  public final LinearLayoutCompat shareMomentsLayer;

  @NonNull
  public final LinearLayoutCompat shareSaveLayer;

  @NonNull
  public final LinearLayoutCompat shareWechatLayer;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RobotoBoldTv tvName;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Only assigns and does no lookup or checking, so a caller constructing it directly must supply
   * views from one tree; bind guarantees that by finding each under the same root.
   */
  public MonitorFragmentStockBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fakeRv, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView ivAppLogo, @NonNull AppCompatImageView ivClose,
      @NonNull RoundImageView ivQrCode, @NonNull LinearLayout layerQrCode,
      @NonNull LinearLayoutCompat layerShare, @NonNull ConstraintLayout layerTop,
      @NonNull LayoutMonitorShareDescBinding layoutMonitorShareDescLayer,
      @NonNull FrameLayout layoutQrCode, @NonNull RelativeLayout layoutRightDesc,
      @NonNull ConstraintLayout layoutSizeTitle, @NonNull RecyclerView rvSizeList,
      @NonNull FlexboxLayout shareContent, @NonNull LinearLayoutCompat shareDynamicLayer,
      @NonNull LinearLayoutCompat shareMomentsLayer, @NonNull LinearLayoutCompat shareSaveLayer,
      @NonNull LinearLayoutCompat shareWechatLayer, @NonNull Toolbar toolBar,
      @NonNull TextView tvDate, @NonNull RobotoBoldTv tvName, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.fakeRv = fakeRv;
    this.guideline2 = guideline2;
    this.ivAppLogo = ivAppLogo;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.layerQrCode = layerQrCode;
    this.layerShare = layerShare;
    this.layerTop = layerTop;
    this.layoutMonitorShareDescLayer = layoutMonitorShareDescLayer;
    this.layoutQrCode = layoutQrCode;
    this.layoutRightDesc = layoutRightDesc;
    this.layoutSizeTitle = layoutSizeTitle;
    this.rvSizeList = rvSizeList;
    this.shareContent = shareContent;
    this.shareDynamicLayer = shareDynamicLayer;
    this.shareMomentsLayer = shareMomentsLayer;
    this.shareSaveLayer = shareSaveLayer;
    this.shareWechatLayer = shareWechatLayer;
    this.toolBar = toolBar;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view bind received, so adding it to a parent or passing it on uses the
    // live tree whose children the other fields point to.
    return rootView;
  }

  @NonNull
  public static MonitorFragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorFragmentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards; passing parent
    // still lets the inflater build layout params for the root from it. When attachToParent is
    // true, parent must be non-null, since parent.addView is then called on it.
    View root = inflater.inflate(R.layout.monitor_fragment_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so the returned object wraps the same root
    // whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static MonitorFragmentStockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so when a break leaves the block, id still
    // names the view that was not found; with several missing, the one checked first is reported.
    // For example, if iv_close and tv_date are both absent, fake_rv through iv_app_logo are found,
    // id becomes iv_close, that lookup returns null and the block exits, so tv_date is never
    // checked.
    missingId: {
      id = R.id.fake_rv;
      // ViewBindings.findChildViewById searches the descendants of rootView, so an id carried by
      // rootView itself would not be matched.
      RecyclerView fakeRv = ViewBindings.findChildViewById(rootView, id);
      if (fakeRv == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      RoundImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layer_qr_code;
      LinearLayout layerQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layerQrCode == null) {
        break missingId;
      }

      id = R.id.layer_share;
      LinearLayoutCompat layerShare = ViewBindings.findChildViewById(rootView, id);
      if (layerShare == null) {
        break missingId;
      }

      id = R.id.layer_top;
      ConstraintLayout layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.layout_monitor_share_desc_layer;
      View layoutMonitorShareDescLayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonitorShareDescLayer == null) {
        break missingId;
      }
      // Runs as soon as the included view is found, before the remaining lookups, so it is called
      // even when a later required view turns out to be missing and the whole bind fails.
      LayoutMonitorShareDescBinding binding_layoutMonitorShareDescLayer = LayoutMonitorShareDescBinding.bind(layoutMonitorShareDescLayer);

      id = R.id.layout_qr_code;
      FrameLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.layout_right_desc;
      RelativeLayout layoutRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightDesc == null) {
        break missingId;
      }

      id = R.id.layout_size_title;
      ConstraintLayout layoutSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSizeTitle == null) {
        break missingId;
      }

      id = R.id.rv_size_list;
      RecyclerView rvSizeList = ViewBindings.findChildViewById(rootView, id);
      if (rvSizeList == null) {
        break missingId;
      }

      id = R.id.share_content;
      FlexboxLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_dynamic_layer;
      LinearLayoutCompat shareDynamicLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareDynamicLayer == null) {
        break missingId;
      }

      id = R.id.share_moments_layer;
      LinearLayoutCompat shareMomentsLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareMomentsLayer == null) {
        break missingId;
      }

      id = R.id.share_save_layer;
      LinearLayoutCompat shareSaveLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareSaveLayer == null) {
        break missingId;
      }

      id = R.id.share_wechat_layer;
      LinearLayoutCompat shareWechatLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatLayer == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RobotoBoldTv tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The cast to RelativeLayout only happens after every lookup succeeds, so a root of another
      // type surfaces as a ClassCastException rather than a missing-id error.
      return new MonitorFragmentStockBinding((RelativeLayout) rootView, fakeRv, guideline2,
          ivAppLogo, ivClose, ivQrCode, layerQrCode, layerShare, layerTop,
          binding_layoutMonitorShareDescLayer, layoutQrCode, layoutRightDesc, layoutSizeTitle,
          rvSizeList, shareContent, shareDynamicLayer, shareMomentsLayer, shareSaveLayer,
          shareWechatLayer, toolBar, tvDate, tvName, tvTotalAmount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and the exception is thrown instead of returning a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
