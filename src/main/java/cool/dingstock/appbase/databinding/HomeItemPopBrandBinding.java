/*
 * Binds the home_item_pop_brand layout, a RelativeLayout root holding a single TextView,
 * homeItemPopBrandTxt. Every inflate path ends in bind, which finds the text view by id and either
 * returns the binding or throws naming the missing id.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class HomeItemPopBrandBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView homeItemPopBrandTxt;

  public HomeItemPopBrandBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView homeItemPopBrandTxt) {
    this.rootView = rootView;
    this.homeItemPopBrandTxt = homeItemPopBrandTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemPopBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemPopBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the root take layout params generated
    // by parent without being added to it. Attaching, if asked for, follows.
    View root = inflater.inflate(R.layout.home_item_pop_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemPopBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that could not be found.
    int id;
    missingId: {
      // The view must sit under the root, since the search covers the root's descendants. With
      // only one lookup, a failure always names home_item_pop_brand_txt.
      id = R.id.home_item_pop_brand_txt;
      TextView homeItemPopBrandTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeItemPopBrandTxt == null) {
        break missingId;
      }

      return new HomeItemPopBrandBinding((RelativeLayout) rootView, homeItemPopBrandTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
