/*
 * Binds the fragment_home_nearby layout. bind fetches a FrameLayout content_layer and a
 * SmartRefreshLayout smart_refresh_layout from under a FrameLayout root, and the binding stores
 * all three. Callers either inflate through this class or pass an existing tree to bind, and then
 * read views from the public fields.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.post.R;

public final class FragmentHomeNearbyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentHomeNearbyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayer, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayer = contentLayer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, since attaching is decided by attachToParent
    // just below.
    View root = inflater.inflate(R.layout.fragment_home_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNearbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layer;
      FrameLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      // The refresh layout is looked up only after the content layer was found, so at most one
      // missing id is ever reported.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentHomeNearbyBinding((FrameLayout) rootView, contentLayer, refreshLayout);
    }
    // The thrown message joins a fixed prefix with the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
