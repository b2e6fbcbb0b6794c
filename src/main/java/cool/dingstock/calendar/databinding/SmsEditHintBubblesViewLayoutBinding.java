/*
 * Gives typed access to a layout with a FrameLayout root that holds one TextView, found by
 * R.id.content_tv. The inflate overloads create the tree, optionally add it to a parent, and pass
 * it to bind. bind looks up the child and throws if it is absent, so a binding never holds a null
 * view.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;

public final class SmsEditHintBubblesViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView contentText;

  public SmsEditHintBubblesViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsEditHintBubblesViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsEditHintBubblesViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sms_edit_hint_bubbles_view_layout, parent, false);
    // attachToParent true requires a non-null parent, and addView uses the params the inflater
    // built from it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsEditHintBubblesViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; another root type throws
      // ClassCastException here.
      return new SmsEditHintBubblesViewLayoutBinding((FrameLayout) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
