/*
 * Binds the activity_message_notification_set layout: five SwitchButtons, their labels and hint
 * texts, a shield-user row, the app's TitleBar and two plain spacer views under a LinearLayout
 * root. inflate creates the tree and delegates to bind. bind resolves eighteen children in a fixed
 * order and stops at the first absent one. A screen reads and writes the switches through these
 * fields, so every field must refer to a view that exists in this layout.
 */
package cool.dingstock.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.switchbutton.SwitchButton;
import cool.dingstock.im.R;

/**
 * All fields are final and assigned only in the constructor, so a binding always points at the
 * same view instances as the tree it was built from.
 */
public final class ActivityMessageNotificationSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id cl_shield_user, which is not the field's own name.
   */
  @NonNull
  public final ConstraintLayout shieldUserLayout;

  /**
   * Each switch field comes from an id of the form switch_button_*. For example, this one is read
   * from switch_button_click_good.
   */
  @NonNull
  public final SwitchButton switchClickGood;

  @NonNull
  public final SwitchButton switchCommendReply;

  @NonNull
  public final SwitchButton switchNewFollower;

  @NonNull
  public final SwitchButton switchPersonalNotification;

  @NonNull
  public final SwitchButton switchStrangerNotification;

  /**
   * This TitleBar is the app's own widget from appbase, not the chat kit's TitleBar used by the
   * conversation screens.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvClickUp;

  @NonNull
  public final TextView tvCommendReply;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintDesc;

  @NonNull
  public final TextView tvHintPersonal;

  @NonNull
  public final TextView tvNewFollower;

  @NonNull
  public final TextView tvPersonalNotification;

  @NonNull
  public final TextView tvStrangerHintDesc;

  @NonNull
  public final TextView tvStrangerNotification;

  /**
   * view and viewSpace are typed only as View, so callers get no layout-specific API through them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewSpace;

  /**
   * The constructor accepts whatever it is given and stores it unchanged. Only bind performs the
   * lookups and null checks that back the NonNull annotations, so building an instance directly
   * skips those checks.
   */
  public ActivityMessageNotificationSetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout shieldUserLayout, @NonNull SwitchButton switchClickGood,
      @NonNull SwitchButton switchCommendReply, @NonNull SwitchButton switchNewFollower,
      @NonNull SwitchButton switchPersonalNotification,
      @NonNull SwitchButton switchStrangerNotification, @NonNull TitleBar titleBar,
      @NonNull RelativeLayout topBar, @NonNull TextView tvClickUp,
      @NonNull TextView tvCommendReply, @NonNull TextView tvHint, @NonNull TextView tvHintDesc,
      @NonNull TextView tvHintPersonal, @NonNull TextView tvNewFollower,
      @NonNull TextView tvPersonalNotification, @NonNull TextView tvStrangerHintDesc,
      @NonNull TextView tvStrangerNotification, @NonNull View view,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.shieldUserLayout = shieldUserLayout;
    this.switchClickGood = switchClickGood;
    this.switchCommendReply = switchCommendReply;
    this.switchNewFollower = switchNewFollower;
    this.switchPersonalNotification = switchPersonalNotification;
    this.switchStrangerNotification = switchStrangerNotification;
    this.titleBar = titleBar;
    this.topBar = topBar;
    this.tvClickUp = tvClickUp;
    this.tvCommendReply = tvCommendReply;
    this.tvHint = tvHint;
    this.tvHintDesc = tvHintDesc;
    this.tvHintPersonal = tvHintPersonal;
    this.tvNewFollower = tvNewFollower;
    this.tvPersonalNotification = tvPersonalNotification;
    this.tvStrangerHintDesc = tvStrangerHintDesc;
    this.tvStrangerNotification = tvStrangerNotification;
    this.view = view;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotificationSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNotificationSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the value returned is the layout root and not the parent. Any
    // attaching happens afterwards, through addView.
    View root = inflater.inflate(R.layout.activity_message_notification_set, parent, false);
    // Setting attachToParent to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotificationSetBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    // Eighteen lookups run in the order of the fields. For example, if the first six are found but
    // top_bar is missing, id equals R.id.top_bar at the break, the error names top_bar, and the
    // text and spacer lookups never run.
    missingId: {
      // The first lookup is the shield-user row. An absent row is therefore reported before any
      // problem with the switches.
      id = R.id.cl_shield_user;
      ConstraintLayout shieldUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (shieldUserLayout == null) {
        break missingId;
      }

      // The five switches are checked one after another, so an error names only the first switch
      // that is missing, even when several are absent.
      id = R.id.switch_button_click_good;
      SwitchButton switchClickGood = ViewBindings.findChildViewById(rootView, id);
      if (switchClickGood == null) {
        break missingId;
      }

      id = R.id.switch_button_commend_reply;
      SwitchButton switchCommendReply = ViewBindings.findChildViewById(rootView, id);
      if (switchCommendReply == null) {
        break missingId;
      }

      id = R.id.switch_button_new_follower;
      SwitchButton switchNewFollower = ViewBindings.findChildViewById(rootView, id);
      if (switchNewFollower == null) {
        break missingId;
      }

      id = R.id.switch_button_personal_notification;
      SwitchButton switchPersonalNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchPersonalNotification == null) {
        break missingId;
      }

      id = R.id.switch_button_stranger_notification;
      SwitchButton switchStrangerNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchStrangerNotification == null) {
        break missingId;
      }

      // The generic findChildViewById call infers the TitleBar type from the assignment. A view
      // with this id but of another class would fail with a cast error, not with the missing-view
      // message.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_click_up;
      TextView tvClickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvClickUp == null) {
        break missingId;
      }

      id = R.id.tv_commend_reply;
      TextView tvCommendReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommendReply == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_desc;
      TextView tvHintDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint_personal;
      TextView tvHintPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPersonal == null) {
        break missingId;
      }

      id = R.id.tv_new_follower;
      TextView tvNewFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFollower == null) {
        break missingId;
      }

      id = R.id.tv_personal_notification;
      TextView tvPersonalNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalNotification == null) {
        break missingId;
      }

      id = R.id.tv_stranger_hint_desc;
      TextView tvStrangerHintDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStrangerHintDesc == null) {
        break missingId;
      }

      id = R.id.tv_stranger_notification;
      TextView tvStrangerNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvStrangerNotification == null) {
        break missingId;
      }

      // The ids view and view_space are resolved last. A layout that lacks only these still fails,
      // after all the earlier lookups have succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's exact parameter order. Several of them share the
      // types TextView or SwitchButton, so swapping two would still compile but bind the wrong
      // widgets.
      return new ActivityMessageNotificationSetBinding((LinearLayout) rootView, shieldUserLayout,
          switchClickGood, switchCommendReply, switchNewFollower, switchPersonalNotification,
          switchStrangerNotification, titleBar, topBar, tvClickUp, tvCommendReply, tvHint,
          tvHintDesc, tvHintPersonal, tvNewFollower, tvPersonalNotification, tvStrangerHintDesc,
          tvStrangerNotification, view, viewSpace);
    }
    // The id kept from the failed lookup becomes a readable resource name. The exception is thrown
    // instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
