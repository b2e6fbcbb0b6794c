/*
 * Wraps the select_city_dialog layout, a ConstraintLayout root with an ImageView, a RecyclerView,
 * an IndexSideBar, a FrameLayout and a TextView as children. inflate builds the tree and bind
 * resolves all five children in declaration order, so a binding exists only when every one is
 * present. One missing child aborts bind with a NullPointerException carrying that child's
 * resource name.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.index.IndexSideBar;
import cool.dingstock.find.R;

public final class SelectCityDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final IndexSideBar indexBar;

  @NonNull
  public final FrameLayout statusFl;

  @NonNull
  public final TextView title;

  public SelectCityDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelIv,
      @NonNull RecyclerView cityRv, @NonNull IndexSideBar indexBar,
      @NonNull FrameLayout statusFl, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.cityRv = cityRv;
    this.indexBar = indexBar;
    this.statusFl = statusFl;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent only for layout params; attaching is done separately below when asked.
    View root = inflater.inflate(R.layout.select_city_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Checks run cancel_iv, city_rv, index_bar, status_fl, title; with cancel_iv and city_rv
    // present but index_bar absent, id is index_bar at the break and status_fl and title are never
    // searched.
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.city_rv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.index_bar;
      // The lookup's generic result is cast to IndexSideBar on assignment, so a child with this id
      // of another class throws ClassCastException.
      IndexSideBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.status_fl;
      FrameLayout statusFl = ViewBindings.findChildViewById(rootView, id);
      if (statusFl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after all five lookups succeeded.
      return new SelectCityDialogBinding((ConstraintLayout) rootView, cancelIv, cityRv, indexBar,
          statusFl, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
