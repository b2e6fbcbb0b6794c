/*
 * Holds typed references to the twelve required children of the layout_submit_bot_sevice layout,
 * whose root must be a RelativeLayout. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, then hand it to bind. bind resolves each ID in turn and
 * either constructs the binding with all twelve views or throws, naming the first ID it could not
 * find.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;

/**
 * Fields are final and set only in the constructor; a binding built by bind never has a null
 * field.
 */
public final class LayoutSubmitBotSeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentWrap;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final ImageView zoomButtonImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ScrollView logScroll;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView logDetailText;

  @NonNull
  public final TextView logTitleText;

  @NonNull
  public final TextView timeLineText;

  /**
   * No validation happens here; bind is responsible for making sure every argument was actually
   * found under rootView.
   */
  public LayoutSubmitBotSeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentWrap, @NonNull ImageView closeImage,
      @NonNull RoundImageView iconImage, @NonNull ImageView zoomButtonImage,
      @NonNull RelativeLayout headerLayout, @NonNull ScrollView logScroll,
      @NonNull TextView textView3, @NonNull TextView textView5, @NonNull TextView countDownText,
      @NonNull TextView logDetailText, @NonNull TextView logTitleText,
      @NonNull TextView timeLineText) {
    this.rootView = rootView;
    this.contentWrap = contentWrap;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.zoomButtonImage = zoomButtonImage;
    this.headerLayout = headerLayout;
    this.logScroll = logScroll;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.countDownText = countDownText;
    this.logDetailText = logDetailText;
    this.logTitleText = logTitleText;
    this.timeLineText = timeLineText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast and stored, typed more narrowly than
    // ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static LayoutSubmitBotSeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and attachToParent false,
    // leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubmitBotSeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; when attaching is
    // requested it is done explicitly below.
    View root = inflater.inflate(R.layout.layout_submit_bot_sevice, parent, false);
    // A null parent combined with attachToParent true reaches addView on null, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubmitBotSeviceBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id left on the failing ID, skipping the
    // constructor and falling through to the throw.
    missingId: {
      id = R.id.content_wrap;
      RelativeLayout contentWrap = ViewBindings.findChildViewById(rootView, id);
      if (contentWrap == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // RoundImageView comes from the imagepicker module; a view under iv_icon of a different
      // class fails this assignment with ClassCastException rather than counting as missing.
      RoundImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_zoom_btn;
      ImageView zoomButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomButtonImage == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.scroll_log;
      ScrollView logScroll = ViewBindings.findChildViewById(rootView, id);
      if (logScroll == null) {
        break missingId;
      }

      // textView3 and textView5 keep their layout ID names as field names, unlike the other
      // fields, which are renamed from their IDs.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tv_log_detail;
      TextView logDetailText = ViewBindings.findChildViewById(rootView, id);
      if (logDetailText == null) {
        break missingId;
      }

      id = R.id.tv_log_title;
      TextView logTitleText = ViewBindings.findChildViewById(rootView, id);
      if (logTitleText == null) {
        break missingId;
      }

      id = R.id.tv_time_line;
      TextView timeLineText = ViewBindings.findChildViewById(rootView, id);
      if (timeLineText == null) {
        break missingId;
      }

      // The root itself is cast without a check, so binding a view whose root is not a
      // RelativeLayout throws ClassCastException after all lookups succeed.
      return new LayoutSubmitBotSeviceBinding((RelativeLayout) rootView, contentWrap, closeImage,
          iconImage, zoomButtonImage, headerLayout, logScroll, textView3, textView5, countDownText,
          logDetailText, logTitleText, timeLineText);
    }
    // For example, if iv_zoom_btn is absent, id holds that ID and the message ends with
    // <package>:id/iv_zoom_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
