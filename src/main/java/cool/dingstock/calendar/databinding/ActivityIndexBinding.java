/*
 * Holds the activity_index layout's ConstraintLayout root together with its one required child, a
 * FrameLayout with ID root_view. The inflate overloads build the tree and pass it to bind, which
 * either returns the holder or throws naming that ID.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;

public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Distinct from rootView: this is the child found by ID root_view, while rootView is the
   * layout's ConstraintLayout root itself.
   */
  @NonNull
  public final FrameLayout rootViewLayout;

  public ActivityIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout rootViewLayout) {
    this.rootView = rootView;
    this.rootViewLayout = rootViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.root_view;
      FrameLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      return new ActivityIndexBinding((ConstraintLayout) rootView, rootViewLayout);
    }
    // Only reached when the root_view lookup returned null, so the message always names that ID,
    // ending in ":id/root_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
