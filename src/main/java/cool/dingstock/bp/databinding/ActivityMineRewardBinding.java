/*
 * Holds typed references to a LinearLayout root and its three children from activity_mine_reward.
 * inflate builds the tree and passes its root to bind, which finds the children by id in order.
 * bind returns a binding only when all three views exist, and otherwise throws naming the first
 * missing one.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.bp.R;

/**
 * Each instance is tied to one inflated tree and holds no other state.
 */
public final class ActivityMineRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView mineDrawerRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Keeps its arguments as given; only bind guarantees that none is null.
   */
  public ActivityMineRewardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mineDrawerRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mineDrawerRv = mineDrawerRv;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_mine_reward, parent, false);
    // Attaching is manual, and a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids resolve in the order mine_drawer_rv, refresh_layout, title_bar; the first missing one is
   * reported even if later ones are missing too.
   */
  @NonNull
  public static ActivityMineRewardBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    missingId: {
      // The id is set before searching, so a null result leaves it ready for the message below.
      id = R.id.mine_drawer_rv;
      RecyclerView mineDrawerRv = ViewBindings.findChildViewById(rootView, id);
      if (mineDrawerRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a LinearLayout, and only
      // after all three children were found.
      return new ActivityMineRewardBinding((LinearLayout) rootView, mineDrawerRv, refreshLayout,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
