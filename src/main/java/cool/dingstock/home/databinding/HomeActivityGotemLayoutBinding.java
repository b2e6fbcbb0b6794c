/*
 * View binding for a layout holding a SwipeRefreshLayout, a RecyclerView and a TitleBar under a
 * RelativeLayout root. bind finds them in that order and returns them together, or stops at the
 * first missing one and throws NullPointerException naming its resource. inflate adds the view to
 * a parent only when asked.
 */
package cool.dingstock.home.databinding;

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
import cool.dingstock.home.R;

public final class HomeActivityGotemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  public HomeActivityGotemLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeActivityGotemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out here with id set, so the return below runs only when
    // all three views exist.
    missingId: {
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.home_gotem_refresh);
      if (refreshLayout == null) {
        id = R.id.home_gotem_refresh;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.home_gotem_rv);
      if (recyclerView == null) {
        id = R.id.home_gotem_rv;
        break missingId;
      }

      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.home_gotem_titleBar);
      if (titleBar == null) {
        id = R.id.home_gotem_titleBar;
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new HomeActivityGotemLayoutBinding((RelativeLayout) rootView, refreshLayout,
          recyclerView, titleBar);
    }
    // Builds the message from the resource name, for example one ending in id/home_gotem_rv when
    // only the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeActivityGotemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityGotemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while false leaves attaching to
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_gotem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
