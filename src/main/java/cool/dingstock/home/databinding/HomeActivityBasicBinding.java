/*
 * View binding for the basic home layout, holding a text view and a RecyclerView under a
 * ConstraintLayout root. bind looks up change_to_whole and then rv_list. If one is absent, the
 * lookups end and a NullPointerException names that ID; otherwise a binding with the root and both
 * views is returned.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.home.R;

public final class HomeActivityBasicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView changeToWhole;

  @NonNull
  public final RecyclerView listView;

  public HomeActivityBasicBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView changeToWhole, @NonNull RecyclerView listView) {
    this.rootLayout = rootLayout;
    this.changeToWhole = changeToWhole;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeActivityBasicBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, so reaching the code after it means id holds
    // the ID of a missing view.
    missingId: {
      TextView changeToWhole = ViewBindings.findChildViewById(rootView, R.id.change_to_whole);
      if (changeToWhole == null) {
        id = R.id.change_to_whole;
        break missingId;
      }

      RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (listView == null) {
        id = R.id.rv_list;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new HomeActivityBasicBinding((ConstraintLayout) rootView, changeToWhole, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeActivityBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
