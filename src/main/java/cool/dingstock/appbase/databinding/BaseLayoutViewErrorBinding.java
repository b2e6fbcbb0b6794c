/*
 * Binds the base_layout_view_error layout, a LinearLayout root holding an icon, ivIcon, and two
 * TextViews, tvErrDesc and tvRetry. Both inflate overloads funnel into bind. bind resolves the
 * three children in declaration order and throws with the resource name of the first absent one,
 * so a built binding never holds a null child.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class BaseLayoutViewErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvErrDesc;

  @NonNull
  public final TextView tvRetry;

  public BaseLayoutViewErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvErrDesc, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvErrDesc = tvErrDesc;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the returned view is the new root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.base_layout_view_error, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutViewErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Example: if iv_icon resolves but tv_err_desc does not, id holds tv_err_desc, tv_retry is
      // skipped, and the message names tv_err_desc.
      id = R.id.tv_err_desc;
      TextView tvErrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrDesc == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BaseLayoutViewErrorBinding((LinearLayout) rootView, ivIcon, tvErrDesc, tvRetry);
    }
    // getResourceName converts the failed ID to its package:type/entry form; an ID with no name
    // throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
