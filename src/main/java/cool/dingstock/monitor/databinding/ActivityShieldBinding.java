/*
 * Wraps the layout activity_shield, whose RelativeLayout root holds a swipe refresh container, a
 * list and a title bar. The inflate overloads build the tree and defer to bind, which resolves the
 * three ids in order and either returns a fully populated binding or throws naming the first id it
 * cannot find.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.monitor.R;

public final class ActivityShieldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the id refresh_layout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Filled from the id rv_shield.
   */
  @NonNull
  public final RecyclerView shieldList;

  @NonNull
  public final TitleBar titleBar;

  public ActivityShieldBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView shieldList,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.shieldList = shieldList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the return value; a non-null parent
    // only contributes LayoutParams, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.activity_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_shield;
      RecyclerView shieldList = ViewBindings.findChildViewById(rootView, id);
      if (shieldList == null) {
        break missingId;
      }

      // The id title_bar is shared by name with ActivityMonitorTopicBinding, but this lookup
      // searches only below this rootView.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityShieldBinding((RelativeLayout) rootView, refreshLayout, shieldList,
          titleBar);
    }
    // Only a break reaches here, so id is the first view not found. For example, if refresh_layout
    // is present but rv_shield is not, the message names rv_shield and title_bar is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
