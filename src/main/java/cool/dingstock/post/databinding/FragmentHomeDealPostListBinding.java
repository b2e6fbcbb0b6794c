/*
 * Binds the fragment_home_deal_post_list layout. bind fetches a FrameLayout with id
 * deal_content_layer and a SmartRefreshLayout with id smart_refresh_layout from under a
 * LinearLayout root, and the binding keeps all three in final fields. inflate either leaves the
 * root detached or adds it to the given parent before binding.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.post.R;

public final class FragmentHomeDealPostListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentHomeDealPostListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayer, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayer = contentLayer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDealPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDealPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_deal_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDealPostListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so a layout lacking both views
      // reports only deal_content_layer.
      id = R.id.deal_content_layer;
      FrameLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that a failure here reports smart_refresh_layout,
      // not the earlier id.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than found, so it must be the LinearLayout itself, and any other
      // root type throws ClassCastException.
      return new FragmentHomeDealPostListBinding((LinearLayout) rootView, contentLayer,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
