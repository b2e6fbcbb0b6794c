/*
 * Binds the status layout. Its root is a NestedScrollView holding an error icon, error text and
 * reload text inside an error LinearLayout, plus an empty view, three FrameLayout layers for
 * empty, error and loading, a Lottie loading animation and a loading RelativeLayout. Inflating
 * R.layout.common_layout_status leads to bind, which finds ten children by id in a fixed order and
 * stops at the first missing one. The root is stored as both rootView and scrollView.
 */
package cool.dingstock.appbase.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.CommonEmptyView;

public final class CommonLayoutStatusBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final TextView reloadText;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final FrameLayout emptyLayer;

  @NonNull
  public final FrameLayout errorLayer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final FrameLayout loadingLayer;

  @NonNull
  public final RelativeLayout loadingLayout;

  /**
   * Same instance as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameter order matches bind's call and the field order. All twelve parameters are required to
   * be non-null and are stored as given.
   */
  public CommonLayoutStatusBinding(@NonNull NestedScrollView rootView, @NonNull ImageView errorIcon,
      @NonNull CommonEmptyView emptyView, @NonNull TextView reloadText,
      @NonNull LinearLayout errorLayout, @NonNull FrameLayout emptyLayer,
      @NonNull FrameLayout errorLayer, @NonNull TextView errorText,
      @NonNull LottieAnimationView loadingAnimation, @NonNull FrameLayout loadingLayer,
      @NonNull RelativeLayout loadingLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.emptyView = emptyView;
    this.reloadText = reloadText;
    this.errorLayout = errorLayout;
    this.emptyLayer = emptyLayer;
    this.errorLayer = errorLayer;
    this.errorText = errorText;
    this.loadingAnimation = loadingAnimation;
    this.loadingLayer = loadingLayer;
    this.loadingLayout = loadingLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned view is the status root and not the parent. The
    // parent only provides layout params until addView runs below, which throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.common_layout_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutStatusBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Lookups run in the order written, so the reported id shows how far binding got. For example,
    // if the icon, empty view and reload text exist but status_error_ll does not, id still holds
    // R.id.status_error_ll and the later six are never searched.
    missingId: {
      id = R.id.common_status_error_iv;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.emptyView;
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.reload_tv;
      TextView reloadText = ViewBindings.findChildViewById(rootView, id);
      if (reloadText == null) {
        break missingId;
      }

      id = R.id.status_error_ll;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.status_layout_empty_layer;
      FrameLayout emptyLayer = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayer == null) {
        break missingId;
      }

      id = R.id.status_layout_error_layer;
      FrameLayout errorLayer = ViewBindings.findChildViewById(rootView, id);
      if (errorLayer == null) {
        break missingId;
      }

      id = R.id.status_layout_error_txt;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.status_layout_loading_ani_view;
      // Any view found under this id must be a LottieAnimationView. Otherwise the assignment
      // throws ClassCastException rather than the missing-view error.
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.status_layout_loading_layer;
      FrameLayout loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.status_loading_rl;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The scroll view is the root itself, cast after all ten children are found. A root of
      // another type fails here with ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new CommonLayoutStatusBinding((NestedScrollView) rootView, errorIcon, emptyView,
          reloadText, errorLayout, emptyLayer, errorLayer, errorText, loadingAnimation, loadingLayer,
          loadingLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
