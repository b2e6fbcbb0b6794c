/*
 * Wraps the bottom menu item layout: a LinearLayout root that must contain a TextView with id
 * tv_title. bind searches under the root for that view and either builds the binding or throws an
 * exception naming the missing id. Both inflate overloads route through bind, so inflated and
 * existing views pass the same check.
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

public final class DcBottomMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given without checks; only bind verifies that they exist.
   */
  public DcBottomMenuItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcBottomMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcBottomMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects, even when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.dc_bottom_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcBottomMenuItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path below; id keeps the id last
    // tried, so the message names the view that was absent.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing title is reported before a
      // wrong root type would be.
      return new DcBottomMenuItemLayoutBinding((LinearLayout) rootView, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
