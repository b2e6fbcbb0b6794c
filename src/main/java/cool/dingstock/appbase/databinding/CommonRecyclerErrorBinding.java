/*
 * Wraps the common_recycler_error layout, whose LinearLayout root holds a TextView and an
 * ImageView, and bundles the three views into one holder. The one-argument inflate delegates to
 * the three-argument overload with no parent. That overload inflates the layout, attaches it only
 * if asked, and ends in bind. bind is also the entry point for a root inflated elsewhere, and it
 * throws rather than return a partial holder.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class CommonRecyclerErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commonStateErrorTxt;

  @NonNull
  public final ImageView commonStatusErrorIv;

  public CommonRecyclerErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonStateErrorTxt, @NonNull ImageView commonStatusErrorIv) {
    this.rootView = rootView;
    this.commonStateErrorTxt = commonStateErrorTxt;
    this.commonStatusErrorIv = commonStatusErrorIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller gets a detached root and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that parent only supplies layout params; attachToParent true with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.common_recycler_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerErrorBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.common_state_error_txt;
      TextView commonStateErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (commonStateErrorTxt == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If the text view is found but the image is not, id
      // holds common_status_error_iv at the break, and the message names that view. If both are
      // absent, only the text view is reported, because the search stops at the first gap.
      id = R.id.common_status_error_iv;
      ImageView commonStatusErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusErrorIv == null) {
        break missingId;
      }

      return new CommonRecyclerErrorBinding((LinearLayout) rootView, commonStateErrorTxt,
          commonStatusErrorIv);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
