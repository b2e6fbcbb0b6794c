/*
 * Binds the fragment_home_followed_post_list layout. bind finds a FrameLayout content_layer and a
 * SmartRefreshLayout smart_refresh_layout below a FrameLayout root, and the binding holds the root
 * and both children as final fields, with getRoot returning the root.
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

public final class FragmentHomeFollowedPostListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentHomeFollowedPostListBinding(@NonNull FrameLayout rootView,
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
  public static FragmentHomeFollowedPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFollowedPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false resolves the root's layout params against it.
    // addView below then attaches the root, at most once.
    View root = inflater.inflate(R.layout.fragment_home_followed_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFollowedPostListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view's id. For
    // example, a layout without content_layer never checks smart_refresh_layout and throws naming
    // content_layer.
    missingId: {
      id = R.id.content_layer;
      FrameLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Both children are non-null here, matching the NonNull fields.
      return new FragmentHomeFollowedPostListBinding((FrameLayout) rootView, contentLayer,
          refreshLayout);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
