/*
 * Binds the fragment_home_topic_post_list layout, whose root is a SmartRefreshLayout holding a
 * header layer, a content layer, a show-all icon and text, a RecyclerView, a HorizontalScrollView
 * and an EnableTouchMoreLayout. bind looks these up one by one and builds the binding only when
 * all seven are found, and the root is kept both as rootView and as refreshLayout. Callers inflate
 * through this class or bind an existing tree, then work through the public fields.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.post.R;
import cool.dingstock.post.view.EnableTouchMoreLayout;

public final class FragmentHomeTopicPostListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayoutCompat allHeaderLayer;

  @NonNull
  public final FrameLayout contentLayer;

  @NonNull
  public final ImageView showAllIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollLayout;

  /**
   * This is the same object as rootView, since bind fills it from a cast of the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EnableTouchMoreLayout topicLayer;

  @NonNull
  public final TextView showAllText;

  public FragmentHomeTopicPostListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayoutCompat allHeaderLayer, @NonNull FrameLayout contentLayer,
      @NonNull ImageView showAllIcon, @NonNull RecyclerView recyclerView,
      @NonNull HorizontalScrollView scrollLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EnableTouchMoreLayout topicLayer, @NonNull TextView showAllText) {
    this.rootView = rootView;
    this.allHeaderLayer = allHeaderLayer;
    this.contentLayer = contentLayer;
    this.showAllIcon = showAllIcon;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.refreshLayout = refreshLayout;
    this.topicLayer = topicLayer;
    this.showAllText = showAllText;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopicPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopicPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and the root joins it through addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_topic_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopicPostListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order in this block, and the first one that returns null breaks out with
    // id left on that view. For example, if rv is missing, the three views before it were found,
    // scroll_layout, topic_layer and tv_show_all are never searched, and the message names rv.
    missingId: {
      id = R.id.all_header_layer;
      LinearLayoutCompat allHeaderLayer = ViewBindings.findChildViewById(rootView, id);
      if (allHeaderLayer == null) {
        break missingId;
      }

      id = R.id.content_layer;
      FrameLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.iv_show_all;
      ImageView showAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (showAllIcon == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      HorizontalScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // This line sits between the lookups but performs none, so id still holds scroll_layout
      // here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.topic_layer;
      EnableTouchMoreLayout topicLayer = ViewBindings.findChildViewById(rootView, id);
      if (topicLayer == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView showAllText = ViewBindings.findChildViewById(rootView, id);
      if (showAllText == null) {
        break missingId;
      }

      // The argument order must match the constructor: the root first, then the eight fields in
      // declaration order.
      return new FragmentHomeTopicPostListBinding((SmartRefreshLayout) rootView, allHeaderLayer,
          contentLayer, showAllIcon, recyclerView, scrollLayout, refreshLayout, topicLayer,
          showAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view surfaces as a NullPointerException naming its resource, never as a binding
    // with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
