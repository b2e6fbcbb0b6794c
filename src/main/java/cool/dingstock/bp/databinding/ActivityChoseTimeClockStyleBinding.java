/*
 * Binds the activity_chose_time_clock_style layout. It holds a FrameLayout root, a top bar, two
 * images, a confirm text and four style groups (default plus 1 to 3), each a FrameLayout paired
 * with a TextView. As with the other bindings, inflate produces the tree and bind resolves all
 * thirteen ids in order. bind throws on the first missing id, and only a complete set reaches the
 * constructor.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

public final class ActivityChoseTimeClockStyleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clockStyleIv;

  /**
   * Typed TextView, not Button, so any TextView subclass under confirm_button is accepted.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final View fakeStatusBar;

  /**
   * The style fields come in layer/text pairs that share a number: style_1_layer goes with
   * style_1_tv, and so on, plus style_default_layer with style_default_tv. The ids keep
   * underscores around the digit that the field names drop.
   */
  @NonNull
  public final FrameLayout style1Layer;

  @NonNull
  public final TextView style1Tv;

  @NonNull
  public final FrameLayout style2Layer;

  @NonNull
  public final TextView style2Tv;

  @NonNull
  public final FrameLayout style3Layer;

  @NonNull
  public final TextView style3Tv;

  @NonNull
  public final FrameLayout styleDefaultLayer;

  @NonNull
  public final TextView styleDefaultTv;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Argument order matches the field order and the order of bind's constructor call. Swapping two
   * arguments of the same type, such as two FrameLayouts, would still compile but would cross the
   * references.
   */
  public ActivityChoseTimeClockStyleBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView clockStyleIv, @NonNull TextView confirmButton,
      @NonNull View fakeStatusBar, @NonNull FrameLayout style1Layer, @NonNull TextView style1Tv,
      @NonNull FrameLayout style2Layer, @NonNull TextView style2Tv,
      @NonNull FrameLayout style3Layer, @NonNull TextView style3Tv,
      @NonNull FrameLayout styleDefaultLayer, @NonNull TextView styleDefaultTv,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.back = back;
    this.clockStyleIv = clockStyleIv;
    this.confirmButton = confirmButton;
    this.fakeStatusBar = fakeStatusBar;
    this.style1Layer = style1Layer;
    this.style1Tv = style1Tv;
    this.style2Layer = style2Layer;
    this.style2Tv = style2Tv;
    this.style3Layer = style3Layer;
    this.style3Tv = style3Tv;
    this.styleDefaultLayer = styleDefaultLayer;
    this.styleDefaultTv = styleDefaultTv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoseTimeClockStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoseTimeClockStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so that bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_chose_time_clock_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root, since it is cast to that type after the
   * lookups.
   */
  @NonNull
  public static ActivityChoseTimeClockStyleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. For example, a tree
      // lacking both back and top_bar reports back, because it is tried first.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clock_style_iv;
      ImageView clockStyleIv = ViewBindings.findChildViewById(rootView, id);
      if (clockStyleIv == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      // The layer and its text are separate lookups, so a layout with style_1_layer but no
      // style_1_tv still fails, and the message names style_1_tv.
      id = R.id.style_1_layer;
      FrameLayout style1Layer = ViewBindings.findChildViewById(rootView, id);
      if (style1Layer == null) {
        break missingId;
      }

      id = R.id.style_1_tv;
      TextView style1Tv = ViewBindings.findChildViewById(rootView, id);
      if (style1Tv == null) {
        break missingId;
      }

      id = R.id.style_2_layer;
      FrameLayout style2Layer = ViewBindings.findChildViewById(rootView, id);
      if (style2Layer == null) {
        break missingId;
      }

      id = R.id.style_2_tv;
      TextView style2Tv = ViewBindings.findChildViewById(rootView, id);
      if (style2Tv == null) {
        break missingId;
      }

      id = R.id.style_3_layer;
      FrameLayout style3Layer = ViewBindings.findChildViewById(rootView, id);
      if (style3Layer == null) {
        break missingId;
      }

      id = R.id.style_3_tv;
      TextView style3Tv = ViewBindings.findChildViewById(rootView, id);
      if (style3Tv == null) {
        break missingId;
      }

      id = R.id.style_default_layer;
      FrameLayout styleDefaultLayer = ViewBindings.findChildViewById(rootView, id);
      if (styleDefaultLayer == null) {
        break missingId;
      }

      id = R.id.style_default_tv;
      TextView styleDefaultTv = ViewBindings.findChildViewById(rootView, id);
      if (styleDefaultTv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null.
      return new ActivityChoseTimeClockStyleBinding((FrameLayout) rootView, back, clockStyleIv,
          confirmButton, fakeStatusBar, style1Layer, style1Tv, style2Layer, style2Tv, style3Layer,
          style3Tv, styleDefaultLayer, styleDefaultTv, topBar);
    }
    // Each break follows an assignment to id, so the name resolved here always belongs to the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
