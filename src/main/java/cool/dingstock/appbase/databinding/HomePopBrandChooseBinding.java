/*
 * Binds the home_pop_brand_choose layout, a FrameLayout root with a RecyclerView and two
 * TextViews. bind resolves the children by id in the order homePopFilterRv,
 * homePopTvConfirmFilter, tvTitle. It also stores the root a second time as contentFrame, so
 * rootView and contentFrame are the same object. Both inflate overloads finish in bind, giving one
 * place where the layout's shape is checked.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class HomePopBrandChooseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView homePopFilterRv;

  @NonNull
  public final TextView homePopTvConfirmFilter;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView tvTitle;

  public HomePopBrandChooseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView homePopFilterRv, @NonNull TextView homePopTvConfirmFilter,
      @NonNull FrameLayout contentFrame, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.homePopFilterRv = homePopFilterRv;
    this.homePopTvConfirmFilter = homePopTvConfirmFilter;
    this.contentFrame = contentFrame;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopBrandChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopBrandChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to inflate, so the returned view is always the layout root
    // rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.home_pop_brand_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopBrandChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that could not be found.
    int id;
    missingId: {
      id = R.id.home_pop_filter_rv;
      RecyclerView homePopFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (homePopFilterRv == null) {
        break missingId;
      }

      id = R.id.home_pop_tv_confirm_filter;
      TextView homePopTvConfirmFilter = ViewBindings.findChildViewById(rootView, id);
      if (homePopTvConfirmFilter == null) {
        break missingId;
      }

      // contentFrame comes from casting the root, not from a lookup, so it needs no id and cannot
      // trigger the missing-view error. Because it sits between lookups, id is left unchanged from
      // home_pop_tv_confirm_filter.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // If tv_title is absent while the earlier two were found, this is the id reported.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomePopBrandChooseBinding((FrameLayout) rootView, homePopFilterRv,
          homePopTvConfirmFilter, contentFrame, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
