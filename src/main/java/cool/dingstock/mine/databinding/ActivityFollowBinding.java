/*
 * Binds the activity_follow layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up the refresh layout, the recycler view and the title bar by id and
 * keeps them in one object that cannot be changed. Use bind on its own when the view tree already
 * exists; either way, a missing id stops construction with an exception.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.mine.R;

public final class ActivityFollowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout mineFollowRefresh;

  @NonNull
  public final RecyclerView mineFollowRv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the views exactly as given, with no lookup or null check; bind is the path that
   * guarantees each argument was actually found.
   */
  public ActivityFollowBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout mineFollowRefresh, @NonNull RecyclerView mineFollowRv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mineFollowRefresh = mineFollowRefresh;
    this.mineFollowRv = mineFollowRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the call returns the layout's own root rather than the
    // parent while the parent still supplies its layout params; the add below does the attaching.
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only the first missing view
    // is reported: with mine_follow_rv absent, id still equals R.id.mine_follow_rv when the code
    // below runs.
    missingId: {
      id = R.id.mine_follow_refresh;
      SwipeRefreshLayout mineFollowRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mineFollowRefresh == null) {
        break missingId;
      }

      id = R.id.mine_follow_rv;
      RecyclerView mineFollowRv = ViewBindings.findChildViewById(rootView, id);
      if (mineFollowRv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFollowBinding((LinearLayout) rootView, mineFollowRefresh, mineFollowRv,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
