/*
 * Binds the activity_conversation layout to typed fields: the root LinearLayout, the check_info
 * text, the container frame and the chat kit's TitleBar. An instance comes from inflate, which
 * builds the view tree and then hands it to bind, or from bind on a tree the caller already holds.
 * bind is the only place that looks up children, so an instance either has every field filled or
 * is never created.
 */
package cool.dingstock.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.im.R;

import io.rong.imkit.widget.TitleBar;

public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView checkInfo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBar titleBar;

  public ActivityConversationBinding(@NonNull LinearLayout rootView, @NonNull TextView checkInfo,
      @NonNull FrameLayout container, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.checkInfo = checkInfo;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because a true value would make inflate return the parent
    // instead of the layout's own root, and bind would then search and cast the wrong view. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order. For example, if check_info is found but container is absent, id
    // still holds R.id.container when the break lands, so the message names container and
    // title_bar is never searched.
    missingId: {
      id = R.id.check_info;
      TextView checkInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkInfo == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new ActivityConversationBinding((LinearLayout) rootView, checkInfo, container,
          titleBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
