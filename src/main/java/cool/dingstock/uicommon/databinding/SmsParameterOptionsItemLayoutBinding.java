/*
 * Wraps the sms_parameter_options_item_layout view tree in typed fields. inflate builds the tree
 * and hands its root to bind, which finds the single tv child and throws if it is absent. Callers
 * then reach the views through the fields or getRoot.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.R;

public final class SmsParameterOptionsItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView textView;

  public SmsParameterOptionsItemLayoutBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SmsParameterOptionsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsParameterOptionsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards, so parent only supplies layout
    // params here. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sms_parameter_options_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsParameterOptionsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the last lookup, so after a break the exception below names the child
    // that was missing.
    missingId: {
      id = R.id.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // If the layout's root is not a FrameLayout, this cast throws ClassCastException.
      return new SmsParameterOptionsItemLayoutBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
