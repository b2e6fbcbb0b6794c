/*
 * Wraps the pop_layout_debug view tree, a LinearLayout holding a button, a toolbar and a
 * RecyclerView, in an object with one final field per view. inflate hands the inflated root to
 * bind. bind looks up btn_location, layout_toolbar and rv_debug in that order. It throws a
 * NullPointerException naming the first one absent, so a returned instance has all three set.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class PopLayoutDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Toolbar layoutToolbar;

  @NonNull
  public final RecyclerView rvDebug;

  public PopLayoutDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btnLocation,
      @NonNull Toolbar layoutToolbar, @NonNull RecyclerView rvDebug) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.layoutToolbar = layoutToolbar;
    this.rvDebug = rvDebug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the inflated root; attaching, when requested, is done
    // by addView afterwards.
    View root = inflater.inflate(R.layout.pop_layout_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutDebugBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here with id left on that view's ID, so the constructor
    // runs only when all three views were found.
    missingId: {
      id = R.id.btn_location;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      Toolbar layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rv_debug;
      RecyclerView rvDebug = ViewBindings.findChildViewById(rootView, id);
      if (rvDebug == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException after the lookups succeed.
      return new PopLayoutDebugBinding((LinearLayout) rootView, btnLocation, layoutToolbar,
          rvDebug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
