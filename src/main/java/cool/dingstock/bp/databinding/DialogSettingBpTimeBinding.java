/*
 * Holds typed references to the views of the dialog_setting_bp_time layout, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree from the
 * layout resource and passes its root to bind. bind looks up twenty-three required children by ID,
 * takes the root itself as frame, and hands everything to the constructor. Every field is final
 * and set once, so a binding stays tied to one view tree. A missing child makes bind throw rather
 * than return a partial binding.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.DoubleSeekBar;
import cool.dingstock.bp.R;

public final class DialogSettingBpTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView autoSettingTime;

  @NonNull
  public final ConstraintLayout clUseLastTime;

  @NonNull
  public final LinearLayout contentLayer;

  @NonNull
  public final ImageView ivTimeLogo;

  @NonNull
  public final ImageView ivTimesAdd;

  @NonNull
  public final ImageView ivTimesSubtract;

  @NonNull
  public final DoubleSeekBar middleSeekBar;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup, so its
   * presence is never checked and it always equals getRoot().
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout testJump;

  @NonNull
  public final TextView tvAdviceTime;

  @NonNull
  public final TextView tvChooseTimeType;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvJumpTime;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOpenRoute;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitleNet;

  @NonNull
  public final TextView tvTitleTimeOffset;

  @NonNull
  public final TextView tvUseLastTime;

  @NonNull
  public final TextView tvValueNet;

  /**
   * A ConstraintLayout Group holds no views of its own but refers to other views by ID, so
   * visibility set on it applies to all of them together.
   */
  @NonNull
  public final Group visibleGroup;

  /**
   * Stores the given views as they are, with no lookups or checks, so a caller other than bind
   * must supply views from one tree itself.
   */
  public DialogSettingBpTimeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView autoSettingTime, @NonNull ConstraintLayout clUseLastTime,
      @NonNull LinearLayout contentLayer, @NonNull ImageView ivTimeLogo,
      @NonNull ImageView ivTimesAdd, @NonNull ImageView ivTimesSubtract,
      @NonNull DoubleSeekBar middleSeekBar, @NonNull FrameLayout frame,
      @NonNull LinearLayout testJump, @NonNull TextView tvAdviceTime,
      @NonNull TextView tvChooseTimeType, @NonNull TextView tvCopyLink, @NonNull TextView tvHint,
      @NonNull TextView tvJumpTime, @NonNull TextView tvMsg, @NonNull TextView tvOpenRoute,
      @NonNull TextView tvTestTime, @NonNull TextView tvTimes, @NonNull TextView tvTips,
      @NonNull TextView tvTitleNet, @NonNull TextView tvTitleTimeOffset,
      @NonNull TextView tvUseLastTime, @NonNull TextView tvValueNet, @NonNull Group visibleGroup) {
    this.rootView = rootView;
    this.autoSettingTime = autoSettingTime;
    this.clUseLastTime = clUseLastTime;
    this.contentLayer = contentLayer;
    this.ivTimeLogo = ivTimeLogo;
    this.ivTimesAdd = ivTimesAdd;
    this.ivTimesSubtract = ivTimesSubtract;
    this.middleSeekBar = middleSeekBar;
    this.frame = frame;
    this.testJump = testJump;
    this.tvAdviceTime = tvAdviceTime;
    this.tvChooseTimeType = tvChooseTimeType;
    this.tvCopyLink = tvCopyLink;
    this.tvHint = tvHint;
    this.tvJumpTime = tvJumpTime;
    this.tvMsg = tvMsg;
    this.tvOpenRoute = tvOpenRoute;
    this.tvTestTime = tvTestTime;
    this.tvTimes = tvTimes;
    this.tvTips = tvTips;
    this.tvTitleNet = tvTitleNet;
    this.tvTitleTimeOffset = tvTitleTimeOffset;
    this.tvUseLastTime = tvUseLastTime;
    this.tvValueNet = tvValueNet;
    this.visibleGroup = visibleGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() where it belongs.
   */
  @NonNull
  public static DialogSettingBpTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static DialogSettingBpTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards still lets the inflater use parent to
    // build the root's layout params. It also keeps the inflated root, not the parent, as the view
    // handed to bind below.
    View root = inflater.inflate(R.layout.dialog_setting_bp_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one absent, so a returned
   * binding never holds a null view. The root must be a FrameLayout, or the casts throw
   * ClassCastException.
   */
  @NonNull
  public static DialogSettingBpTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so when a break leaves this block, id
    // names the view that was not found. If several are missing, the first in this order is the
    // one reported.
    missingId: {
      id = R.id.auto_setting_time;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has this ID.
      TextView autoSettingTime = ViewBindings.findChildViewById(rootView, id);
      if (autoSettingTime == null) {
        break missingId;
      }

      id = R.id.cl_use_last_time;
      ConstraintLayout clUseLastTime = ViewBindings.findChildViewById(rootView, id);
      if (clUseLastTime == null) {
        break missingId;
      }

      id = R.id.content_layer;
      LinearLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.iv_time_logo;
      ImageView ivTimeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeLogo == null) {
        break missingId;
      }

      id = R.id.iv_times_add;
      ImageView ivTimesAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTimesAdd == null) {
        break missingId;
      }

      id = R.id.iv_times_subtract;
      ImageView ivTimesSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivTimesSubtract == null) {
        break missingId;
      }

      id = R.id.middle_seek_bar;
      DoubleSeekBar middleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (middleSeekBar == null) {
        break missingId;
      }

      // frame needs no lookup and leaves id untouched, so a break can never report it.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.test_jump;
      LinearLayout testJump = ViewBindings.findChildViewById(rootView, id);
      if (testJump == null) {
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

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_jump_time;
      TextView tvJumpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpTime == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_open_route;
      TextView tvOpenRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRoute == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title_net;
      TextView tvTitleNet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNet == null) {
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

      id = R.id.tv_value_net;
      TextView tvValueNet = ViewBindings.findChildViewById(rootView, id);
      if (tvValueNet == null) {
        break missingId;
      }

      id = R.id.visible_group;
      Group visibleGroup = ViewBindings.findChildViewById(rootView, id);
      if (visibleGroup == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeeded, and the root appears twice: once as
      // rootView and once as frame.
      return new DialogSettingBpTimeBinding((FrameLayout) rootView, autoSettingTime, clUseLastTime,
          contentLayer, ivTimeLogo, ivTimesAdd, ivTimesSubtract, middleSeekBar, frame, testJump,
          tvAdviceTime, tvChooseTimeType, tvCopyLink, tvHint, tvJumpTime, tvMsg, tvOpenRoute,
          tvTestTime, tvTimes, tvTips, tvTitleNet, tvTitleTimeOffset, tvUseLastTime, tvValueNet,
          visibleGroup);
    }
    // getResourceName turns the failing numeric ID into its qualified resource name, so the
    // message shows something like id/tv_hint with its package, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The String named missingId is separate from the block label of the same name, because Java
    // keeps labels in their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
