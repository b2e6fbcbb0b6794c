/*
 * Maps the home_activity_index layout, whose root is a DrawerLayout, to fields for the bottom
 * TabLayout, the fragment container and the left FrameLayout. inflate produces the view tree, and
 * bind either fills every field or throws a NullPointerException naming the first required id it
 * cannot find. drawerLayout and rootView refer to the same object.
 */
package cool.dingstock.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import cool.dingstock.mobile.R;

public final class HomeActivityIndexBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final TabLayout bottomTabLayout;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout leftLayer;

  public HomeActivityIndexBinding(@NonNull DrawerLayout rootView,
      @NonNull TabLayout bottomTabLayout, @NonNull FragmentContainerView containerView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout leftLayer) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.containerView = containerView;
    this.drawerLayout = drawerLayout;
    this.leftLayer = leftLayer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params on the root
    // but attaches only on request. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityIndexBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order: tab view, then container, then left layer. If several are
    // missing, only the first in that order is reported.
    missingId: {
      id = R.id.home_activity_bottom_tab_view;
      TabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.home_activity_container;
      FragmentContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // No lookup is needed, because the drawer field is the root itself cast to DrawerLayout; any
      // other root type throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_index_left_layer;
      FrameLayout leftLayer = ViewBindings.findChildViewById(rootView, id);
      if (leftLayer == null) {
        break missingId;
      }

      return new HomeActivityIndexBinding((DrawerLayout) rootView, bottomTabLayout, containerView,
          drawerLayout, leftLayer);
    }
    // getResourceName turns the stored numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
