/*
 * Holds typed references to the views of the activity_monitor_detail layout so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated tree straight to bind. bind
 * looks up all twenty-nine required child ids under the given root in a fixed order. Only when
 * every one is found does it call the constructor, which stores them in public final fields. The
 * first absent id aborts binding with a NullPointerException naming that resource.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.databinding.ViewFakeStatusBarBinding;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.monitor.R;

/**
 * Instances are immutable: every field is final and set once by the constructor, so a binding
 * always reflects the tree it was built from, and rebinding means building a new instance.
 */
public final class ActivityMonitorDetailBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to FrameLayout, so a
   * root of any other class makes binding fail with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clMonitorConfig;

  @NonNull
  public final LinearLayout descContentLin;

  @NonNull
  public final LinearLayout descLin;

  /**
   * Not a view but a nested binding: bind finds the view with id fake_layout and wraps it with
   * ViewFakeStatusBarBinding.bind, so its children are reached through this object rather than
   * through fields here.
   */
  @NonNull
  public final ViewFakeStatusBarBinding fakeLayout;

  @NonNull
  public final LottieAnimationView ivAnim;

  @NonNull
  public final RoundImageView ivChannelIcon;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llChannelMsg;

  @NonNull
  public final LinearLayout llMonitorCities;

  @NonNull
  public final LinearLayout llMonitorType;

  @NonNull
  public final LinearLayout llRules;

  /**
   * Typed only as View, so callers get just the base View API on it without a cast; the same holds
   * for viewClosePushBg.
   */
  @NonNull
  public final View monitorDetailBg;

  @NonNull
  public final AppCompatImageView monitorDetailTopBg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChannelDetail;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClosePush;

  @NonNull
  public final TextView tvMaintain;

  @NonNull
  public final RobotoBoldTv tvMonitorChannelName;

  @NonNull
  public final TextView tvMonitorCities;

  @NonNull
  public final RobotoBoldTv tvMonitorContinueDur;

  @NonNull
  public final TextView tvMonitorDescribe;

  @NonNull
  public final TextView tvMonitorTips;

  @NonNull
  public final TextView tvMonitorType;

  @NonNull
  public final TextView tvOpenPush;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final RobotoBoldTv tvSpace;

  @NonNull
  public final View viewClosePushBg;

  public ActivityMonitorDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clMonitorConfig, @NonNull LinearLayout descContentLin,
      @NonNull LinearLayout descLin, @NonNull ViewFakeStatusBarBinding fakeLayout,
      @NonNull LottieAnimationView ivAnim, @NonNull RoundImageView ivChannelIcon,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout llChannelMsg,
      @NonNull LinearLayout llMonitorCities, @NonNull LinearLayout llMonitorType,
      @NonNull LinearLayout llRules, @NonNull View monitorDetailBg,
      @NonNull AppCompatImageView monitorDetailTopBg, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvChannelDetail, @NonNull TitleBar titleBar,
      @NonNull TextView tvClosePush, @NonNull TextView tvMaintain,
      @NonNull RobotoBoldTv tvMonitorChannelName, @NonNull TextView tvMonitorCities,
      @NonNull RobotoBoldTv tvMonitorContinueDur, @NonNull TextView tvMonitorDescribe,
      @NonNull TextView tvMonitorTips, @NonNull TextView tvMonitorType,
      @NonNull TextView tvOpenPush, @NonNull TextView tvRules, @NonNull RobotoBoldTv tvSpace,
      @NonNull View viewClosePushBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clMonitorConfig = clMonitorConfig;
    this.descContentLin = descContentLin;
    this.descLin = descLin;
    this.fakeLayout = fakeLayout;
    this.ivAnim = ivAnim;
    this.ivChannelIcon = ivChannelIcon;
    this.layoutTop = layoutTop;
    this.llChannelMsg = llChannelMsg;
    this.llMonitorCities = llMonitorCities;
    this.llMonitorType = llMonitorType;
    this.llRules = llRules;
    this.monitorDetailBg = monitorDetailBg;
    this.monitorDetailTopBg = monitorDetailTopBg;
    this.refreshLayout = refreshLayout;
    this.rvChannelDetail = rvChannelDetail;
    this.titleBar = titleBar;
    this.tvClosePush = tvClosePush;
    this.tvMaintain = tvMaintain;
    this.tvMonitorChannelName = tvMonitorChannelName;
    this.tvMonitorCities = tvMonitorCities;
    this.tvMonitorContinueDur = tvMonitorContinueDur;
    this.tvMonitorDescribe = tvMonitorDescribe;
    this.tvMonitorTips = tvMonitorTips;
    this.tvMonitorType = tvMonitorType;
    this.tvOpenPush = tvOpenPush;
    this.tvRules = tvRules;
    this.tvSpace = tvSpace;
    this.viewClosePushBg = viewClosePushBg;
  }

  /**
   * Returns the same FrameLayout stored by the constructor; this is the view to attach when the
   * layout is shown.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityMonitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the new layout root rather than the
    // parent, which bind needs; passing parent still lets the inflater build layout params for the
    // root from the parent's type.
    View root = inflater.inflate(R.layout.activity_monitor_detail, parent, false);
    // Attaching here, after inflation, gives the same end state as attaching during inflate;
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. Each findChildViewById result is assigned
   * to a typed local, so a view whose id matches but whose class differs fails with
   * ClassCastException rather than being reported as missing. Lookups run in field order, so when
   * several ids are absent only the first in that order is reported.
   */
  @NonNull
  public static ActivityMonitorDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the value being searched; the only normal exit from the block is the return at its
    // end.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_monitor_config;
      ConstraintLayout clMonitorConfig = ViewBindings.findChildViewById(rootView, id);
      if (clMonitorConfig == null) {
        break missingId;
      }

      id = R.id.desc_content_lin;
      LinearLayout descContentLin = ViewBindings.findChildViewById(rootView, id);
      if (descContentLin == null) {
        break missingId;
      }

      id = R.id.desc_lin;
      LinearLayout descLin = ViewBindings.findChildViewById(rootView, id);
      if (descLin == null) {
        break missingId;
      }

      // Looked up as a plain View because only the nested binding built from it is stored, not the
      // view itself.
      id = R.id.fake_layout;
      View fakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces ahead of
      // a missing iv_anim or any later id.
      ViewFakeStatusBarBinding binding_fakeLayout = ViewFakeStatusBarBinding.bind(fakeLayout);

      id = R.id.iv_anim;
      LottieAnimationView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_channel_icon;
      RoundImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_channel_msg;
      LinearLayout llChannelMsg = ViewBindings.findChildViewById(rootView, id);
      if (llChannelMsg == null) {
        break missingId;
      }

      id = R.id.ll_monitor_cities;
      LinearLayout llMonitorCities = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorCities == null) {
        break missingId;
      }

      id = R.id.ll_monitor_type;
      LinearLayout llMonitorType = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorType == null) {
        break missingId;
      }

      id = R.id.ll_rules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.monitor_detail_bg;
      View monitorDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (monitorDetailBg == null) {
        break missingId;
      }

      id = R.id.monitor_detail_top_bg;
      AppCompatImageView monitorDetailTopBg = ViewBindings.findChildViewById(rootView, id);
      if (monitorDetailTopBg == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_channel_detail;
      RecyclerView rvChannelDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelDetail == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_close_push;
      TextView tvClosePush = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePush == null) {
        break missingId;
      }

      id = R.id.tv_maintain;
      TextView tvMaintain = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintain == null) {
        break missingId;
      }

      id = R.id.tv_monitor_channel_name;
      RobotoBoldTv tvMonitorChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorChannelName == null) {
        break missingId;
      }

      id = R.id.tv_monitor_cities;
      TextView tvMonitorCities = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorCities == null) {
        break missingId;
      }

      id = R.id.tv_monitor_continue_dur;
      RobotoBoldTv tvMonitorContinueDur = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorContinueDur == null) {
        break missingId;
      }

      id = R.id.tv_monitor_describe;
      TextView tvMonitorDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorDescribe == null) {
        break missingId;
      }

      id = R.id.tv_monitor_tips;
      TextView tvMonitorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorTips == null) {
        break missingId;
      }

      id = R.id.tv_monitor_type;
      TextView tvMonitorType = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorType == null) {
        break missingId;
      }

      id = R.id.tv_open_push;
      TextView tvOpenPush = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPush == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_space;
      RobotoBoldTv tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.view_close_push_bg;
      View viewClosePushBg = ViewBindings.findChildViewById(rootView, id);
      if (viewClosePushBg == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; this cast is where a root that is not
      // a FrameLayout fails.
      return new ActivityMonitorDetailBinding((FrameLayout) rootView, appBar, clMonitorConfig,
          descContentLin, descLin, binding_fakeLayout, ivAnim, ivChannelIcon, layoutTop,
          llChannelMsg, llMonitorCities, llMonitorType, llRules, monitorDetailBg,
          monitorDetailTopBg, refreshLayout, rvChannelDetail, titleBar, tvClosePush, tvMaintain,
          tvMonitorChannelName, tvMonitorCities, tvMonitorContinueDur, tvMonitorDescribe,
          tvMonitorTips, tvMonitorType, tvOpenPush, tvRules, tvSpace, viewClosePushBg);
    }
    // id still holds the failed lookup's value, so getResourceName yields the full resource name
    // of that view, for example the name of R.id.tv_rules when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block; the message carries the
    // resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
