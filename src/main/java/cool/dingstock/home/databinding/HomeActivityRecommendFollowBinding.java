/*
 * View binding for a recommend-follow layout: a bottom bar view, a follow button, a bottom
 * LinearLayout, a recommendation RecyclerView and a TitleBar under a RelativeLayout root. inflate
 * loads the layout, attaches it to a parent when asked, and hands the root to bind. bind looks up
 * the five children by ID in field order and either returns them with the root or throws
 * NullPointerException for the first one absent.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.home.R;

public final class HomeActivityRecommendFollowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View bottomBarView;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TitleBar titleBar;

  public HomeActivityRecommendFollowBinding(@NonNull RelativeLayout rootLayout,
      @NonNull View bottomBarView, @NonNull TextView followButton,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView recommendList,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.bottomBarView = bottomBarView;
    this.followButton = followButton;
    this.bottomLayout = bottomLayout;
    this.recommendList = recommendList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeActivityRecommendFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks out of this block, which skips the constructor
    // and reaches the throw.
    missingId: {
      // Typed as plain View, so any view class with this ID satisfies the lookup.
      View bottomBarView = ViewBindings.findChildViewById(rootView, R.id.bottom_bar_view);
      if (bottomBarView == null) {
        id = R.id.bottom_bar_view;
        break missingId;
      }

      TextView followButton = ViewBindings.findChildViewById(rootView, R.id.btn_follow_selected);
      if (followButton == null) {
        id = R.id.btn_follow_selected;
        break missingId;
      }

      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.layout_bottom_recommend_bottom);
      if (bottomLayout == null) {
        id = R.id.layout_bottom_recommend_bottom;
        break missingId;
      }

      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, R.id.rv_recommend_follow);
      if (recommendList == null) {
        id = R.id.rv_recommend_follow;
        break missingId;
      }

      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar_home_recommend);
      if (titleBar == null) {
        id = R.id.title_bar_home_recommend;
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root element
      // is another type.
      return new HomeActivityRecommendFollowBinding((RelativeLayout) rootView, bottomBarView,
          followButton, bottomLayout, recommendList, titleBar);
    }
    // For example, if bottom_bar_view is found but btn_follow_selected is not, the message ends
    // with the follow button's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeActivityRecommendFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityRecommendFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by addView below. attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.home_activity_recommend_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
