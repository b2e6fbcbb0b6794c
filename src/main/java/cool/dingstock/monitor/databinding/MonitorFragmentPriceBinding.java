/*
 * Gives typed access to the views of the monitor_fragment_price layout, so callers don't have to
 * look each one up. Either inflate overload builds the layout and passes its root to bind. bind
 * finds all twenty-three required children by id, wraps the included share-description view in a
 * LayoutMonitorShareDescBinding, and hands everything to the constructor. bind fails fast with a
 * NullPointerException that names the first absent id, so an instance obtained through bind never
 * has a null field. All fields are final and set once, and getRoot returns the RelativeLayout that
 * contains them.
 */
package cool.dingstock.monitor.databinding;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.monitor.R;

public final class MonitorFragmentPriceBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout csLayout;

  /**
   * Found under the fake_rv id. It is distinct from recyclerView, which bind finds under the rv
   * id.
   */
  @NonNull
  public final RecyclerView fakeRv;

  @NonNull
  public final AppCompatImageView appLogoIv;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final RoundImageView qrCodeIv;

  @NonNull
  public final LinearLayout qrCodeLayer;

  @NonNull
  public final LinearLayoutCompat shareLayer;

  @NonNull
  public final ConstraintLayout topLayer;

  /**
   * Holds the nested binding rather than a raw View. Its root is the child found under
   * layout_monitor_share_desc_layer, so that block's views are reached through this object.
   */
  @NonNull
  public final LayoutMonitorShareDescBinding shareDescLayer;

  @NonNull
  public final FrameLayout qrCodeLayout;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FlexboxLayout shareContent;

  @NonNull
  public final LinearLayoutCompat dynamicShareLayer;

  @NonNull
  public final LinearLayoutCompat momentsShareLayer;

  @NonNull
  public final LinearLayoutCompat saveShareLayer;

  @NonNull
  public final LinearLayoutCompat wechatShareLayer;

  @NonNull
  public final ImageView sourceIv1;

  @NonNull
  public final ImageView sourceIv2;

  @NonNull
  public final TextView sourceTitleText;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RobotoBoldTv nameText;

  /**
   * Stores the views exactly as given, without checking them. Only bind guarantees that none is
   * null, so code that calls this constructor directly must keep that rule itself.
   */
  public MonitorFragmentPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull ConsecutiveScrollerLayout csLayout, @NonNull RecyclerView fakeRv,
      @NonNull AppCompatImageView appLogoIv, @NonNull AppCompatImageView closeIv,
      @NonNull RoundImageView qrCodeIv, @NonNull LinearLayout qrCodeLayer,
      @NonNull LinearLayoutCompat shareLayer, @NonNull ConstraintLayout topLayer,
      @NonNull LayoutMonitorShareDescBinding shareDescLayer, @NonNull FrameLayout qrCodeLayout,
      @NonNull LinearLayout topContainer, @NonNull RecyclerView recyclerView,
      @NonNull FlexboxLayout shareContent, @NonNull LinearLayoutCompat dynamicShareLayer,
      @NonNull LinearLayoutCompat momentsShareLayer, @NonNull LinearLayoutCompat saveShareLayer,
      @NonNull LinearLayoutCompat wechatShareLayer, @NonNull ImageView sourceIv1,
      @NonNull ImageView sourceIv2, @NonNull TextView sourceTitleText, @NonNull Toolbar toolBar,
      @NonNull TextView dateText, @NonNull RobotoBoldTv nameText) {
    this.rootView = rootView;
    this.csLayout = csLayout;
    this.fakeRv = fakeRv;
    this.appLogoIv = appLogoIv;
    this.closeIv = closeIv;
    this.qrCodeIv = qrCodeIv;
    this.qrCodeLayer = qrCodeLayer;
    this.shareLayer = shareLayer;
    this.topLayer = topLayer;
    this.shareDescLayer = shareDescLayer;
    this.qrCodeLayout = qrCodeLayout;
    this.topContainer = topContainer;
    this.recyclerView = recyclerView;
    this.shareContent = shareContent;
    this.dynamicShareLayer = dynamicShareLayer;
    this.momentsShareLayer = momentsShareLayer;
    this.saveShareLayer = saveShareLayer;
    this.wechatShareLayer = wechatShareLayer;
    this.sourceIv1 = sourceIv1;
    this.sourceIv2 = sourceIv2;
    this.sourceTitleText = sourceTitleText;
    this.toolBar = toolBar;
    this.dateText = dateText;
    this.nameText = nameText;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout rather than the plain
   * View of the ViewBinding interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorFragmentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params from one. The root stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorFragmentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent. The actual add happens below, and only when requested.
    View root = inflater.inflate(R.layout.monitor_fragment_price, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent. The root is
      // appended after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorFragmentPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its id is reported.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path, with id
    // still holding the lookup that failed. The lookup order decides which name is reported. If
    // both fake_rv and tv_date are missing, fake_rv is reported because it is checked first.
    missingId: {
      id = R.id.cs_layout;
      // findChildViewById searches below rootView, so the root itself is never returned for an id.
      ConsecutiveScrollerLayout csLayout = ViewBindings.findChildViewById(rootView, id);
      if (csLayout == null) {
        break missingId;
      }

      id = R.id.fake_rv;
      RecyclerView fakeRv = ViewBindings.findChildViewById(rootView, id);
      if (fakeRv == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      AppCompatImageView appLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (appLogoIv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      RoundImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.layer_qr_code;
      LinearLayout qrCodeLayer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayer == null) {
        break missingId;
      }

      id = R.id.layer_share;
      LinearLayoutCompat shareLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareLayer == null) {
        break missingId;
      }

      id = R.id.layer_top;
      ConstraintLayout topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      id = R.id.layout_monitor_share_desc_layer;
      // Kept as a plain View so it can go through the same null check and break as the others. It
      // is wrapped in its nested binding only after it is known to exist.
      View shareDescLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareDescLayer == null) {
        break missingId;
      }
      // The constructor receives this binding, not the found view.
      LayoutMonitorShareDescBinding binding_shareDescLayer = LayoutMonitorShareDescBinding.bind(shareDescLayer);

      id = R.id.layout_qr_code;
      FrameLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_content;
      FlexboxLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_dynamic_layer;
      LinearLayoutCompat dynamicShareLayer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicShareLayer == null) {
        break missingId;
      }

      id = R.id.share_moments_layer;
      LinearLayoutCompat momentsShareLayer = ViewBindings.findChildViewById(rootView, id);
      if (momentsShareLayer == null) {
        break missingId;
      }

      id = R.id.share_save_layer;
      LinearLayoutCompat saveShareLayer = ViewBindings.findChildViewById(rootView, id);
      if (saveShareLayer == null) {
        break missingId;
      }

      id = R.id.share_wechat_layer;
      LinearLayoutCompat wechatShareLayer = ViewBindings.findChildViewById(rootView, id);
      if (wechatShareLayer == null) {
        break missingId;
      }

      id = R.id.source_iv_1;
      ImageView sourceIv1 = ViewBindings.findChildViewById(rootView, id);
      if (sourceIv1 == null) {
        break missingId;
      }

      id = R.id.source_iv_2;
      ImageView sourceIv2 = ViewBindings.findChildViewById(rootView, id);
      if (sourceIv2 == null) {
        break missingId;
      }

      id = R.id.source_title_tv;
      TextView sourceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sourceTitleText == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RobotoBoldTv nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new MonitorFragmentPriceBinding((RelativeLayout) rootView, csLayout, fakeRv,
          appLogoIv, closeIv, qrCodeIv, qrCodeLayer, shareLayer, topLayer, binding_shareDescLayer,
          qrCodeLayout, topContainer, recyclerView, shareContent, dynamicShareLayer,
          momentsShareLayer, saveShareLayer, wechatShareLayer, sourceIv1, sourceIv2, sourceTitleText,
          toolBar, dateText, nameText);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a failure at
    // R.id.tv_name gives a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this class shows up here, at bind time, instead of as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
