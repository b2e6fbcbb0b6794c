/*
 * Binds the layout_drawer_monitor layout, a LinearLayout holding one RecyclerView, to typed
 * fields. inflate builds the tree, and bind looks up home_index_left_rv. bind returns the binding
 * or throws a NullPointerException that names that id.
 */
package cool.dingstock.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mobile.R;

public final class LayoutDrawerMonitorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView leftRecyclerView;

  public LayoutDrawerMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView leftRecyclerView) {
    this.rootView = rootView;
    this.leftRecyclerView = leftRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then adding the root by hand attaches it only when asked.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_drawer_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerMonitorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // There is only one lookup, so any break here means home_index_left_rv was not found, and that
    // is always the id reported.
    missingId: {
      id = R.id.home_index_left_rv;
      RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutDrawerMonitorBinding((LinearLayout) rootView, leftRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
