/*
 * Holds the views of the box_select_coupon_dialog_layout layout, whose FrameLayout root contains a
 * close image, a content LinearLayoutCompat, a RecyclerView, a title, a top background View and a
 * confirm TextView. bind locates these children by ID and also exposes the root as frameLayout.
 * inflate only builds the hierarchy and delegates to bind. A binding exists only when every child
 * was found.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;

public final class BoxSelectCouponDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so any view class under top_bg satisfies the lookup.
   */
  @NonNull
  public final View topBackground;

  @NonNull
  public final TextView confirmText;

  private BoxSelectCouponDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView closeButton, @NonNull LinearLayoutCompat contentLayout,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull View topBackground, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.topBackground = topBackground;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxSelectCouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxSelectCouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params; if
    // attachToParent is true, addView attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.box_select_coupon_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxSelectCouponDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup and breaks out on null, skipping the constructor. id
      // then holds the failing ID; for example, rv if close_iv and content_layer exist but rv does
      // not.
      id = R.id.close_iv;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_layer;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // frameLayout is the root itself, cast rather than looked up because the ID search covers
      // only descendants. The same cast on the root is repeated at construction.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new BoxSelectCouponDialogLayoutBinding((FrameLayout) rootView, closeButton,
          contentLayout, frameLayout, recyclerView, titleText, topBackground, confirmText);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
