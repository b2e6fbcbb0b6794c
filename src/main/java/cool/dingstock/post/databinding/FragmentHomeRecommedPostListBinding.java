/*
 * Binds the fragment_home_recommed_post_list layout, whose root is a SmartRefreshLayout. bind
 * finds the FrameLayout deal_content_layer and the HomeTouchCardView home_touch_card_view beneath
 * it. The root is stored twice, as rootView and as refreshLayout, so both fields always refer to
 * the same object.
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
import cool.dingstock.post.widget.card.HomeTouchCardView;

public final class FragmentHomeRecommedPostListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout contentLayer;

  @NonNull
  public final HomeTouchCardView touchCardView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentHomeRecommedPostListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout contentLayer, @NonNull HomeTouchCardView touchCardView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayer = contentLayer;
    this.touchCardView = touchCardView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommedPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommedPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_recommed_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommedPostListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content layer is checked first, and if it is missing the card view is never looked up.
      id = R.id.deal_content_layer;
      FrameLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.home_touch_card_view;
      HomeTouchCardView touchCardView = ViewBindings.findChildViewById(rootView, id);
      if (touchCardView == null) {
        break missingId;
      }

      // The refresh layout is the root, which the child search does not cover, so it is taken by
      // cast instead of by id. A root that is not a SmartRefreshLayout throws ClassCastException
      // here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // refreshLayout and the cast rootView are the same instance, passed once for each field.
      return new FragmentHomeRecommedPostListBinding((SmartRefreshLayout) rootView, contentLayer,
          touchCardView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
