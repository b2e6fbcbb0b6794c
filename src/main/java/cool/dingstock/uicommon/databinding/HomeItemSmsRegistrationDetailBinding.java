/*
 * Gives typed access to the views of the home_item_sms_registration_detail layout, which holds a
 * RoundImageView and a LottieAnimationView besides plain text, image and layout views. The inflate
 * overloads build the layout and hand its root to bind, which can also be called on an existing
 * root. bind checks fourteen ids in turn and stops at the first one that does not resolve. A
 * returned binding therefore has every field non-null, and parentLayout is just the root again.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.uicommon.R;

public final class HomeItemSmsRegistrationDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView detailActionIcon;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final RoundImageView detailImage;

  @NonNull
  public final LinearLayout joinedLayout;

  @NonNull
  public final View detailLine;

  @NonNull
  public final TextView methodText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Assigned from the root itself rather than found by id, so it and rootView are always one
   * object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final View spaceView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView actionText;

  /**
   * Takes sixteen references by position with no checks; several share a type, such as the three
   * ImageViews, so swapping two of them would still compile but would mix up the fields.
   */
  public HomeItemSmsRegistrationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionIcon, @NonNull ImageView detailActionIcon,
      @NonNull RelativeLayout infoLayout, @NonNull RoundImageView detailImage,
      @NonNull LinearLayout joinedLayout, @NonNull View detailLine, @NonNull TextView methodText,
      @NonNull TextView nameText, @NonNull ImageView shareIcon, @NonNull TextView timeText,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout parentLayout,
      @NonNull View spaceView, @NonNull LinearLayout titleLayout, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.detailActionIcon = detailActionIcon;
    this.infoLayout = infoLayout;
    this.detailImage = detailImage;
    this.joinedLayout = joinedLayout;
    this.detailLine = detailLine;
    this.methodText = methodText;
    this.nameText = nameText;
    this.shareIcon = shareIcon;
    this.timeText = timeText;
    this.animationView = animationView;
    this.parentLayout = parentLayout;
    this.spaceView = spaceView;
    this.titleLayout = titleLayout;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSmsRegistrationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSmsRegistrationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is left to the addView below, so it
    // happens at most once.
    View root = inflater.inflate(R.layout.home_item_sms_registration_detail, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that ask for attaching
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSmsRegistrationDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the first id that was not
    // found in this sequence.
    missingId: {
      id = R.id.home_item_flash_or_sms_action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_action_icon;
      ImageView detailActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailActionIcon == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_info_layer;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_iv;
      RoundImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_joined_lin;
      LinearLayout joinedLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinedLayout == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_line;
      View detailLine = ViewBindings.findChildViewById(rootView, id);
      if (detailLine == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_method_txt;
      TextView methodText = ViewBindings.findChildViewById(rootView, id);
      if (methodText == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_name_txt;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_time_txt;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The lookup's return type is inferred from the variable, so a view under this id of another
      // class would fail with ClassCastException at this assignment, not with the missing-view
      // message.
      id = R.id.lottieAniView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; no id is checked for this
      // field.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.title_lin;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new HomeItemSmsRegistrationDetailBinding((RelativeLayout) rootView, actionIcon,
          detailActionIcon, infoLayout, detailImage, joinedLayout, detailLine, methodText, nameText,
          shareIcon, timeText, animationView, parentLayout, spaceView, titleLayout, actionText);
    }
    // For example, if title_lin is the first id not found, the exception message ends with its
    // full resource name, of the form package:id/title_lin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
