/*
 * Binds a filter screen laid out in a RelativeLayout, holding a RecyclerView list, a TitleBar
 * header and a confirm label. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout and hands the root to bind. bind resolves the three children by id in a
 * fixed order and constructs the binding only when every lookup succeeds.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.box.R;

public final class BoxActivityFitlerAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView filterAllRecycler;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView confirmText;

  private BoxActivityFitlerAllBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView filterAllRecycler, @NonNull TitleBar titleBar,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.filterAllRecycler = filterAllRecycler;
    this.titleBar = titleBar;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxActivityFitlerAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxActivityFitlerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater is told not to attach. Attaching, if
    // asked, happens one line later through addView, which would throw on a null parent.
    View root = inflater.inflate(R.layout.box_activity_fitler_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxActivityFitlerAllBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run list, title bar, confirm label, and the first null stops the block. If both
      // the list and the confirm label are absent, only box_filter_all_rv is named in the error.
      id = R.id.box_filter_all_rv;
      RecyclerView filterAllRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterAllRecycler == null) {
        break missingId;
      }

      id = R.id.box_filter_all_top;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.box_tv_filter_all_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A layout whose root is not a
      // RelativeLayout still passes the id checks and then fails here with ClassCastException.
      return new BoxActivityFitlerAllBinding((RelativeLayout) rootView, filterAllRecycler, titleBar,
          confirmText);
    }
    // id still holds the value of the lookup that failed, because each step sets it before
    // searching and breaks without resetting it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
