/*
 * Binds the views of the selector_parameter_dialog layout: a FrameLayout root holding a close
 * icon, a content layer, a continue text, a RecyclerView and a title. Both inflate overloads
 * inflate the layout and end in bind, or a caller can pass an already inflated root straight to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when every one
 * is found, so every public field is non-null once an instance exists.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.R;

public final class SelectorParameterDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayoutCompat contentLayer;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public SelectorParameterDialogLayoutBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView closeIcon, @NonNull LinearLayoutCompat contentLayer,
      @NonNull TextView continueText, @NonNull FrameLayout rootContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.contentLayer = contentLayer;
    this.continueText = continueText;
    this.rootContainer = rootContainer;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectorParameterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorParameterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attaching is left
    // to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.selector_parameter_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorParameterDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labelled block with id still holding the id just
    // searched, so the code after the block reports the first missing view; a layout lacking
    // R.id.rv throws for rv even though title was never checked.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content_layer;
      LinearLayoutCompat contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.continue_tv;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      // No lookup here: rootContainer is the root view itself, the same object stored in
      // rootLayout, and the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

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

      return new SelectorParameterDialogLayoutBinding((FrameLayout) rootView, closeIcon,
          contentLayer, continueText, rootContainer, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
