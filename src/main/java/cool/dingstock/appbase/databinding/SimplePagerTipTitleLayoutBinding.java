/*
 * Wraps simple_pager_tip_title_layout, a LinearLayout root holding a plain View and a TextView, so
 * callers reach both through final fields. bind looks up tip_v and then tv, and builds the object
 * only when both exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class SimplePagerTipTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so bind accepts whatever view class the layout declares under tip_v.
   */
  @NonNull
  public final View tipV;

  @NonNull
  public final TextView tv;

  public SimplePagerTipTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull View tipV,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tipV = tipV;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePagerTipTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePagerTipTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root; addView attaches
    // it afterwards when requested.
    View root = inflater.inflate(R.layout.simple_pager_tip_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePagerTipTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tip_v;
      View tipV = ViewBindings.findChildViewById(rootView, id);
      if (tipV == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new SimplePagerTipTitleLayoutBinding((LinearLayout) rootView, tipV, tv);
    }
    // Reached only after a break, when id still holds the ID that was not found; for example, it
    // is tv's ID when tip_v exists but tv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
