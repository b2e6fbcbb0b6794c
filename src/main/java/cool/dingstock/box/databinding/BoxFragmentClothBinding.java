/*
 * Binds a list screen whose RelativeLayout root holds a RecyclerView and a SmartRefreshLayout.
 * bind finds the list first, takes the root itself as the container, then finds the refresh
 * layout. It builds the binding only if both lookups succeed.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.box.R;

public final class BoxFragmentClothBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView clothList;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private BoxFragmentClothBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView clothList, @NonNull RelativeLayout container,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.clothList = clothList;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxFragmentClothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxFragmentClothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_fragment_cloth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxFragmentClothBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.shop_cloth_rv;
      RecyclerView clothList = ViewBindings.findChildViewById(rootView, id);
      if (clothList == null) {
        break missingId;
      }

      // No lookup happens for container. It is the root cast to RelativeLayout, so container and
      // getRoot refer to the same view. A different root type throws ClassCastException here,
      // before the refresh layout is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // SmartRefreshLayout is a third-party pull-to-refresh container. The id must resolve to that
      // class or the assignment fails with ClassCastException.
      id = R.id.swipe_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new BoxFragmentClothBinding((RelativeLayout) rootView, clothList, container,
          refreshLayout);
    }
    // When the refresh layout is absent, id holds swipe_refresh_layout, and the message ends in
    // id/swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
