/*
 * Wraps the layout activity_monitor_setting in an object whose public final fields hold its
 * eighteen required child views, so callers read them without their own findViewById calls. Both
 * inflate overloads create the view tree and hand its root to bind, which is also the entry point
 * for a root inflated elsewhere. bind resolves every id in a fixed order and then builds the
 * binding with one constructor call. If any view is missing it throws instead, so a binding never
 * holds a null field. Nothing is cached, so each call builds a new, independent instance.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.switchbutton.SwitchButton;
import cool.dingstock.monitor.R;

public final class ActivityMonitorSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allMonitorFilterSetting;

  @NonNull
  public final ConstraintLayout allMonitorFilterSettingBtn;

  @NonNull
  public final CardView cardMsgRemind;

  @NonNull
  public final SwitchButton directLinkSwitch;

  @NonNull
  public final SwitchButton doNotDisturbSwitch;

  @NonNull
  public final TextView filterExplainTv;

  @NonNull
  public final LinearLayout llDisturbTime;

  @NonNull
  public final LinearLayoutCompat llMsgRemind;

  @NonNull
  public final LinearLayoutCompat llUnDisturbMode;

  @NonNull
  public final CardView monitorFeedbackBtn;

  /**
   * Filled from the id remingFra, not from an id spelled like the field, so search the layout for
   * remingFra when changing this view.
   */
  @NonNull
  public final FrameLayout remindFrame;

  /**
   * Filled from the id shieldFra; as with remindFrame, the field name and the layout id differ.
   */
  @NonNull
  public final FrameLayout shieldFrame;

  @NonNull
  public final SwitchButton switchBtnMsgRemind;

  @NonNull
  public final TextView tvDoNotDisturb;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMsgRemindDesc;

  @NonNull
  public final TextView tvMsgRemindTitle;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Stores the views exactly as given and checks nothing, so the no-null guarantee holds only for
   * instances created through bind.
   */
  public ActivityMonitorSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allMonitorFilterSetting,
      @NonNull ConstraintLayout allMonitorFilterSettingBtn, @NonNull CardView cardMsgRemind,
      @NonNull SwitchButton directLinkSwitch, @NonNull SwitchButton doNotDisturbSwitch,
      @NonNull TextView filterExplainTv, @NonNull LinearLayout llDisturbTime,
      @NonNull LinearLayoutCompat llMsgRemind, @NonNull LinearLayoutCompat llUnDisturbMode,
      @NonNull CardView monitorFeedbackBtn, @NonNull FrameLayout remindFrame,
      @NonNull FrameLayout shieldFrame, @NonNull SwitchButton switchBtnMsgRemind,
      @NonNull TextView tvDoNotDisturb, @NonNull TextView tvEndTime,
      @NonNull TextView tvMsgRemindDesc, @NonNull TextView tvMsgRemindTitle,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.allMonitorFilterSetting = allMonitorFilterSetting;
    this.allMonitorFilterSettingBtn = allMonitorFilterSettingBtn;
    this.cardMsgRemind = cardMsgRemind;
    this.directLinkSwitch = directLinkSwitch;
    this.doNotDisturbSwitch = doNotDisturbSwitch;
    this.filterExplainTv = filterExplainTv;
    this.llDisturbTime = llDisturbTime;
    this.llMsgRemind = llMsgRemind;
    this.llUnDisturbMode = llUnDisturbMode;
    this.monitorFeedbackBtn = monitorFeedbackBtn;
    this.remindFrame = remindFrame;
    this.shieldFrame = shieldFrame;
    this.switchBtnMsgRemind = switchBtnMsgRemind;
    this.tvDoNotDisturb = tvDoNotDisturb;
    this.tvEndTime = tvEndTime;
    this.tvMsgRemindDesc = tvMsgRemindDesc;
    this.tvMsgRemindTitle = tvMsgRemindTitle;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no LayoutParams from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityMonitorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater then returns the layout's own root
    // rather than parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_monitor_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so both inflate paths and a direct bind on an existing view go
    // through the same checks.
    return bind(root);
  }

  /**
   * Looks up the eighteen ids among rootView's descendants one at a time, and returns a binding
   * only if every lookup succeeds.
   */
  @NonNull
  public static ActivityMonitorSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.all_monitor_filter_setting;
      // findChildViewById returns null when no descendant has this id, and the null check below
      // catches that case. The generic result is cast to the variable's type, so a view of another
      // class carrying this id fails with ClassCastException instead.
      TextView allMonitorFilterSetting = ViewBindings.findChildViewById(rootView, id);
      if (allMonitorFilterSetting == null) {
        break missingId;
      }

      id = R.id.all_monitor_filter_setting_btn;
      ConstraintLayout allMonitorFilterSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (allMonitorFilterSettingBtn == null) {
        break missingId;
      }

      id = R.id.card_msg_remind;
      CardView cardMsgRemind = ViewBindings.findChildViewById(rootView, id);
      if (cardMsgRemind == null) {
        break missingId;
      }

      id = R.id.directLinkSwitch;
      SwitchButton directLinkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (directLinkSwitch == null) {
        break missingId;
      }

      id = R.id.doNotDisturbSwitch;
      SwitchButton doNotDisturbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbSwitch == null) {
        break missingId;
      }

      id = R.id.filter_explain_tv;
      TextView filterExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (filterExplainTv == null) {
        break missingId;
      }

      id = R.id.ll_disturb_time;
      LinearLayout llDisturbTime = ViewBindings.findChildViewById(rootView, id);
      if (llDisturbTime == null) {
        break missingId;
      }

      id = R.id.ll_msg_remind;
      LinearLayoutCompat llMsgRemind = ViewBindings.findChildViewById(rootView, id);
      if (llMsgRemind == null) {
        break missingId;
      }

      id = R.id.ll_un_disturb_mode;
      LinearLayoutCompat llUnDisturbMode = ViewBindings.findChildViewById(rootView, id);
      if (llUnDisturbMode == null) {
        break missingId;
      }

      id = R.id.monitor_feedback_btn;
      CardView monitorFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (monitorFeedbackBtn == null) {
        break missingId;
      }

      // The id is remingFra, while the local variable and the field are named remindFrame.
      id = R.id.remingFra;
      FrameLayout remindFrame = ViewBindings.findChildViewById(rootView, id);
      if (remindFrame == null) {
        break missingId;
      }

      id = R.id.shieldFra;
      FrameLayout shieldFrame = ViewBindings.findChildViewById(rootView, id);
      if (shieldFrame == null) {
        break missingId;
      }

      id = R.id.switch_btn_msg_remind;
      SwitchButton switchBtnMsgRemind = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnMsgRemind == null) {
        break missingId;
      }

      id = R.id.tv_do_not_disturb;
      TextView tvDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_remind_desc;
      TextView tvMsgRemindDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRemindDesc == null) {
        break missingId;
      }

      id = R.id.tv_msg_remind_title;
      TextView tvMsgRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException after all lookups have succeeded.
      return new ActivityMonitorSettingBinding((LinearLayout) rootView, allMonitorFilterSetting,
          allMonitorFilterSettingBtn, cardMsgRemind, directLinkSwitch, doNotDisturbSwitch,
          filterExplainTv, llDisturbTime, llMsgRemind, llUnDisturbMode, monitorFeedbackBtn,
          remindFrame, shieldFrame, switchBtnMsgRemind, tvDoNotDisturb, tvEndTime, tvMsgRemindDesc,
          tvMsgRemindTitle, tvStartTime);
    }
    // Only a break reaches this line, so id holds the first missing view's id. Example: if the two
    // filter views exist but card_msg_remind does not, the loop stops at the third check, and the
    // message ends with that id's resource name, of the form package:id/card_msg_remind.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so only a catch for that type, or a
    // broader one, intercepts it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
