/*
 * Wraps the bottom menu layout: a FrameLayout root holding a RecyclerView with id rv_menu_action
 * and a TextView with id titleTv. bind looks both up under the root in a fixed order and throws at
 * the first one that is absent. Otherwise it returns a binding that holds all three views. inflate
 * creates the root unattached, optionally adds it to the parent, and then calls bind.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class DcBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMenuAction;

  @NonNull
  public final TextView titleTv;

  public DcBottomMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMenuAction, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.rvMenuAction = rvMenuAction;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.dc_bottom_menu_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcBottomMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from top to bottom and the first failure breaks out, so if both views are
    // missing only rv_menu_action is named.
    missingId: {
      id = R.id.rv_menu_action;
      RecyclerView rvMenuAction = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuAction == null) {
        break missingId;
      }

      // id is reassigned before each lookup; this keeps the error path reporting the view whose
      // lookup actually failed.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DcBottomMenuLayoutBinding((FrameLayout) rootView, rvMenuAction, titleTv);
    }
    // Resolves the failing numeric id to its resource name so the exception names the view by its
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
