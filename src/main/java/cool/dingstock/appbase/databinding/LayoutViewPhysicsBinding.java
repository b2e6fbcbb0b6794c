/*
 * Wraps the layout_view_physics layout and exposes its two required child views as typed fields.
 * inflate always inflates detached, adds the root to parent itself only when asked, then hands the
 * root to bind. bind looks up each id in turn. At the first one that is absent it throws a
 * NullPointerException naming that id's resource, so a binding exists only when both views were
 * found.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.lib_base.view.jbox2d.JBoxCollisionView;
import cool.dingstock.appbase.R;

/**
 * Binds layout_view_physics: the collision view holding the falling bodies, and the circle view
 * among them.
 */
public final class LayoutViewPhysicsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final JBoxCollisionView jboxView;

  @NonNull
  public final View circleView;

  private LayoutViewPhysicsBinding(@NonNull View rootView, @NonNull JBoxCollisionView jboxView,
      @NonNull View circleView) {
    this.rootView = rootView;
    this.jboxView = jboxView;
    this.circleView = circleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewPhysicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the branch below does the attaching;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_physics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewPhysicsBinding bind(@NonNull View rootView) {
    int id;
    // Either failed lookup jumps out of this labeled block to the shared error path, and id still
    // holds the id that was missing.
    missingId: {
      id = R.id.jbox_view;
      JBoxCollisionView jboxView = ViewBindings.findChildViewById(rootView, id);
      if (jboxView == null) {
        break missingId;
      }

      id = R.id.circle_view;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      return new LayoutViewPhysicsBinding(rootView, jboxView, circleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
