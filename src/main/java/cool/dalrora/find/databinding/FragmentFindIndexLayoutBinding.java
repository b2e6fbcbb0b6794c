/*
 * Holds typed references to the root and nine child views of fragment_find_index_layout, so code
 * reaches them through final fields. inflate creates the tree, bind looks up each child by ID in a
 * fixed order and fails on the first absent one, and the constructor only stores the results. No
 * child here is wrapped in a nested binding; all are plain views, one of them a SmartRefreshLayout
 * from an external library.
 */
package cool.dalrora.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dalrora.find.R;

/**
 * An instance exists only when every listed view was found, so no field needs a null check.
 */
public final class FragmentFindIndexLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * If the view with ID find_refresh is not a SmartRefreshLayout, the assignment in bind fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout findRefresh;

  @NonNull
  public final AppBarLayout homeFragmentAppBarLayout;

  @NonNull
  public final LinearLayout layoutAllTopic;

  @NonNull
  public final ConstraintLayout layoutStickTopic;

  @NonNull
  public final RecyclerView mineDrawerRv;

  @NonNull
  public final CoordinatorLayout scrollParent;

  @NonNull
  public final ImageView tvStickTopicBgIv;

  @NonNull
  public final TextView tvStickTopicDesc;

  @NonNull
  public final TextView tvStickTopicTitle;

  /**
   * Plain assignment with no validation; bind is the route that checks presence.
   */
  public FragmentFindIndexLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout findRefresh, @NonNull AppBarLayout homeFragmentAppBarLayout,
      @NonNull LinearLayout layoutAllTopic, @NonNull ConstraintLayout layoutStickTopic,
      @NonNull RecyclerView mineDrawerRv, @NonNull CoordinatorLayout scrollParent,
      @NonNull ImageView tvStickTopicBgIv, @NonNull TextView tvStickTopicDesc,
      @NonNull TextView tvStickTopicTitle) {
    this.rootView = rootView;
    this.findRefresh = findRefresh;
    this.homeFragmentAppBarLayout = homeFragmentAppBarLayout;
    this.layoutAllTopic = layoutAllTopic;
    this.layoutStickTopic = layoutStickTopic;
    this.mineDrawerRv = mineDrawerRv;
    this.scrollParent = scrollParent;
    this.tvStickTopicBgIv = tvStickTopicBgIv;
    this.tvStickTopicDesc = tvStickTopicDesc;
    this.tvStickTopicTitle = tvStickTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root whose layout params are not taken
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching, when requested, is the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_find_index_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindIndexLayoutBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the throw after the labeled block can name whichever view
    // was absent.
    int id;
    missingId: {
      id = R.id.find_refresh;
      // Searches only below the root; the first null breaks out, so later views are not checked at
      // all.
      SmartRefreshLayout findRefresh = ViewBindings.findChildViewById(rootView, id);
      if (findRefresh == null) {
        break missingId;
      }

      id = R.id.home_fragment_appBarLayout;
      AppBarLayout homeFragmentAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentAppBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_all_topic;
      LinearLayout layoutAllTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllTopic == null) {
        break missingId;
      }

      id = R.id.layout_stick_topic;
      ConstraintLayout layoutStickTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickTopic == null) {
        break missingId;
      }

      id = R.id.mine_drawer_rv;
      RecyclerView mineDrawerRv = ViewBindings.findChildViewById(rootView, id);
      if (mineDrawerRv == null) {
        break missingId;
      }

      id = R.id.scroll_parent;
      CoordinatorLayout scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.tv_stick_topic_bg_iv;
      ImageView tvStickTopicBgIv = ViewBindings.findChildViewById(rootView, id);
      if (tvStickTopicBgIv == null) {
        break missingId;
      }

      id = R.id.tv_stick_topic_desc;
      TextView tvStickTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStickTopicDesc == null) {
        break missingId;
      }

      id = R.id.tv_stick_topic_title;
      TextView tvStickTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStickTopicTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentFindIndexLayoutBinding((LinearLayout) rootView, findRefresh,
          homeFragmentAppBarLayout, layoutAllTopic, layoutStickTopic, mineDrawerRv, scrollParent,
          tvStickTopicBgIv, tvStickTopicDesc, tvStickTopicTitle);
    }
    // For example, if no view has ID mine_drawer_rv, id is R.id.mine_drawer_rv here and the
    // message ends with id/mine_drawer_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
