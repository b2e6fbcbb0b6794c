/*
 * Wraps the setting_activity_index layout, whose only required child is a RecyclerView under a
 * LinearLayout root. inflate builds the tree and passes its root to bind; bind finds
 * setting_index_rv or throws NullPointerException naming it, so indexRecyclerView is never null in
 * a returned binding.
 */
package cool.dingstock.uicommon.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.uicommon.setting.R;

public final class SettingActivityIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView indexRecyclerView;

  public SettingActivityIndexBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView indexRecyclerView) {
    this.rootView = rootView;
    this.indexRecyclerView = indexRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.setting_activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityIndexBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    missingId: {
      // The ID setting_index_rv is stored in the field indexRecyclerView, so the field name and
      // the layout ID differ.
      id = R.id.setting_index_rv;
      RecyclerView indexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (indexRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new SettingActivityIndexBinding((LinearLayout) rootView, indexRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
