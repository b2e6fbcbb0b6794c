/*
 * Connects the layout R.layout.activity_time_clock to typed references for its root FrameLayout
 * and thirty-six named child views. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which finds every
 * child by id and hands them all to the constructor at once. The resulting object holds only final
 * references, so it reflects the view tree as it was at bind time and never searches it again. A
 * missing child makes bind throw rather than return a partly filled object.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.customerview.TimeTextView;
import cool.dingstock.bp.R;

/**
 * Holds one public final field per child view plus the root, so callers read views directly
 * instead of calling findViewById themselves.
 */
public final class ActivityTimeClockBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns. bind obtains it by casting the view it was
   * given, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Filled from the id chose_clock_second_layer, which is spelled differently from this field
   * name, so search the layout by that id rather than by the field name.
   */
  @NonNull
  public final LinearLayout chooseClockSecondLayer;

  /**
   * Filled from the id chose_clock_style_layer, which is spelled differently from the field name.
   */
  @NonNull
  public final LinearLayout chooseClockStyleLayer;

  @NonNull
  public final ConstraintLayout clUseLastTime;

  @NonNull
  public final View clockMaskV;

  @NonNull
  public final TextView clockTypeTab;

  @NonNull
  public final LinearLayout clockTypeTabBg;

  @NonNull
  public final TextView countdownTypeTab;

  @NonNull
  public final TextView delayTv;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSubtract;

  @NonNull
  public final ImageView ivTimeLogo;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final SeekBar middleSeekBar;

  @NonNull
  public final TextView netDelayTv;

  @NonNull
  public final LinearLayout settingLin;

  @NonNull
  public final TextView showMsec;

  @NonNull
  public final TextView timeClockStyleTv;

  @NonNull
  public final RecyclerView timePlatRv;

  @NonNull
  public final TextView timePlatTitle;

  @NonNull
  public final TextView timeTitle;

  /**
   * Typed as TimeTextView, so the element with id time_tv must be that class or a subclass,
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TimeTextView timeTv;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvAdviceTime;

  @NonNull
  public final TextView tvChooseTimeType;

  @NonNull
  public final TextView tvChoseTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOpenSusWin;

  @NonNull
  public final TextView tvSeekBarTimes;

  @NonNull
  public final TextView tvSetBtn;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTitleTimeOffset;

  @NonNull
  public final TextView tvUseLastTime;

  /**
   * Although the name starts with tv, this is a LinearLayoutCompat container, so TextView methods
   * are not available on it.
   */
  @NonNull
  public final LinearLayoutCompat tvUseWay;

  public ActivityTimeClockBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LinearLayout chooseClockSecondLayer,
      @NonNull LinearLayout chooseClockStyleLayer, @NonNull ConstraintLayout clUseLastTime,
      @NonNull View clockMaskV, @NonNull TextView clockTypeTab,
      @NonNull LinearLayout clockTypeTabBg, @NonNull TextView countdownTypeTab,
      @NonNull TextView delayTv, @NonNull View fakeStatusBar, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSubtract, @NonNull ImageView ivTimeLogo, @NonNull LinearLayout llReset,
      @NonNull SeekBar middleSeekBar, @NonNull TextView netDelayTv,
      @NonNull LinearLayout settingLin, @NonNull TextView showMsec,
      @NonNull TextView timeClockStyleTv, @NonNull RecyclerView timePlatRv,
      @NonNull TextView timePlatTitle, @NonNull TextView timeTitle, @NonNull TimeTextView timeTv,
      @NonNull RelativeLayout topBar, @NonNull TextView tvAdviceTime,
      @NonNull TextView tvChooseTimeType, @NonNull TextView tvChoseTime, @NonNull TextView tvHint,
      @NonNull TextView tvMsg, @NonNull TextView tvOpenSusWin, @NonNull TextView tvSeekBarTimes,
      @NonNull TextView tvSetBtn, @NonNull TextView tvTestTime,
      @NonNull TextView tvTitleTimeOffset, @NonNull TextView tvUseLastTime,
      @NonNull LinearLayoutCompat tvUseWay) {
    this.rootView = rootView;
    this.back = back;
    this.chooseClockSecondLayer = chooseClockSecondLayer;
    this.chooseClockStyleLayer = chooseClockStyleLayer;
    this.clUseLastTime = clUseLastTime;
    this.clockMaskV = clockMaskV;
    this.clockTypeTab = clockTypeTab;
    this.clockTypeTabBg = clockTypeTabBg;
    this.countdownTypeTab = countdownTypeTab;
    this.delayTv = delayTv;
    this.fakeStatusBar = fakeStatusBar;
    this.ivAdd = ivAdd;
    this.ivSubtract = ivSubtract;
    this.ivTimeLogo = ivTimeLogo;
    this.llReset = llReset;
    this.middleSeekBar = middleSeekBar;
    this.netDelayTv = netDelayTv;
    this.settingLin = settingLin;
    this.showMsec = showMsec;
    this.timeClockStyleTv = timeClockStyleTv;
    this.timePlatRv = timePlatRv;
    this.timePlatTitle = timePlatTitle;
    this.timeTitle = timeTitle;
    this.timeTv = timeTv;
    this.topBar = topBar;
    this.tvAdviceTime = tvAdviceTime;
    this.tvChooseTimeType = tvChooseTimeType;
    this.tvChoseTime = tvChoseTime;
    this.tvHint = tvHint;
    this.tvMsg = tvMsg;
    this.tvOpenSusWin = tvOpenSusWin;
    this.tvSeekBarTimes = tvSeekBarTimes;
    this.tvSetBtn = tvSetBtn;
    this.tvTestTime = tvTestTime;
    this.tvTitleTimeOffset = tvTitleTimeOffset;
    this.tvUseLastTime = tvUseLastTime;
    this.tvUseWay = tvUseWay;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root type
   * without a cast; this is the view to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build layout params from; use
   * the three-argument form when the view is going into a known container.
   */
  @NonNull
  public static ActivityTimeClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while attachToRoot stays
    // false so that the returned view is the layout's own root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_time_clock, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from any source, for example one inflated elsewhere, provided it is the root of
   * this layout.
   */
  @NonNull
  public static ActivityTimeClockBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // break missingId jumps past the return with id still holding the failing lookup's id. For
    // example, if iv_add is absent, id equals R.id.iv_add and none of the later lookups run. When
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.back;
      // findChildViewById searches only beneath rootView, so a view with this id elsewhere in the
      // window is not found.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chose_clock_second_layer;
      LinearLayout chooseClockSecondLayer = ViewBindings.findChildViewById(rootView, id);
      if (chooseClockSecondLayer == null) {
        break missingId;
      }

      id = R.id.chose_clock_style_layer;
      LinearLayout chooseClockStyleLayer = ViewBindings.findChildViewById(rootView, id);
      if (chooseClockStyleLayer == null) {
        break missingId;
      }

      id = R.id.cl_use_last_time;
      ConstraintLayout clUseLastTime = ViewBindings.findChildViewById(rootView, id);
      if (clUseLastTime == null) {
        break missingId;
      }

      id = R.id.clock_mask_v;
      View clockMaskV = ViewBindings.findChildViewById(rootView, id);
      if (clockMaskV == null) {
        break missingId;
      }

      id = R.id.clock_type_tab;
      TextView clockTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (clockTypeTab == null) {
        break missingId;
      }

      id = R.id.clock_type_tab_bg;
      LinearLayout clockTypeTabBg = ViewBindings.findChildViewById(rootView, id);
      if (clockTypeTabBg == null) {
        break missingId;
      }

      id = R.id.countdown_type_tab;
      TextView countdownTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (countdownTypeTab == null) {
        break missingId;
      }

      id = R.id.delay_tv;
      TextView delayTv = ViewBindings.findChildViewById(rootView, id);
      if (delayTv == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_subtract;
      ImageView ivSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.id.iv_time_logo;
      ImageView ivTimeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeLogo == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.middle_seek_bar;
      SeekBar middleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (middleSeekBar == null) {
        break missingId;
      }

      id = R.id.net_delay_tv;
      TextView netDelayTv = ViewBindings.findChildViewById(rootView, id);
      if (netDelayTv == null) {
        break missingId;
      }

      id = R.id.setting_lin;
      LinearLayout settingLin = ViewBindings.findChildViewById(rootView, id);
      if (settingLin == null) {
        break missingId;
      }

      id = R.id.show_msec;
      TextView showMsec = ViewBindings.findChildViewById(rootView, id);
      if (showMsec == null) {
        break missingId;
      }

      id = R.id.time_clock_style_tv;
      TextView timeClockStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeClockStyleTv == null) {
        break missingId;
      }

      id = R.id.time_plat_rv;
      RecyclerView timePlatRv = ViewBindings.findChildViewById(rootView, id);
      if (timePlatRv == null) {
        break missingId;
      }

      id = R.id.time_plat_title;
      TextView timePlatTitle = ViewBindings.findChildViewById(rootView, id);
      if (timePlatTitle == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TimeTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_advice_time;
      TextView tvAdviceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceTime == null) {
        break missingId;
      }

      id = R.id.tv_choose_time_type;
      TextView tvChooseTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTimeType == null) {
        break missingId;
      }

      id = R.id.tv_chose_time;
      TextView tvChoseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseTime == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_open_sus_win;
      TextView tvOpenSusWin = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSusWin == null) {
        break missingId;
      }

      id = R.id.tv_seek_bar_times;
      TextView tvSeekBarTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarTimes == null) {
        break missingId;
      }

      id = R.id.tv_set_btn;
      TextView tvSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSetBtn == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tv_title_time_offset;
      TextView tvTitleTimeOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeOffset == null) {
        break missingId;
      }

      id = R.id.tv_use_last_time;
      TextView tvUseLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseLastTime == null) {
        break missingId;
      }

      id = R.id.tv_use_way;
      LinearLayoutCompat tvUseWay = ViewBindings.findChildViewById(rootView, id);
      if (tvUseWay == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups returned a view; the cast throws
      // ClassCastException if rootView is not a FrameLayout.
      return new ActivityTimeClockBinding((FrameLayout) rootView, back, chooseClockSecondLayer,
          chooseClockStyleLayer, clUseLastTime, clockMaskV, clockTypeTab, clockTypeTabBg,
          countdownTypeTab, delayTv, fakeStatusBar, ivAdd, ivSubtract, ivTimeLogo, llReset,
          middleSeekBar, netDelayTv, settingLin, showMsec, timeClockStyleTv, timePlatRv,
          timePlatTitle, timeTitle, timeTv, topBar, tvAdviceTime, tvChooseTimeType, tvChoseTime,
          tvHint, tvMsg, tvOpenSusWin, tvSeekBarTimes, tvSetBtn, tvTestTime, tvTitleTimeOffset,
          tvUseLastTime, tvUseWay);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing iv_add
    // produces a message ending in id/iv_add instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
