/*
 * Holds typed references to two RecyclerViews and a TitleBar found inside a RelativeLayout root.
 * Every creation path goes through bind, which resolves the three views in a fixed order and only
 * then builds the instance, so every field is non-null once the constructor runs. Callers that
 * already own an inflated view use bind directly; the others use inflate, which supplies this
 * layout first.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.mine.R;

public final class MineActivityRegionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mineRegionAreaRv;

  @NonNull
  public final RecyclerView mineRegionRv;

  @NonNull
  public final TitleBar mineRegionTitleBar;

  public MineActivityRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mineRegionAreaRv, @NonNull RecyclerView mineRegionRv,
      @NonNull TitleBar mineRegionTitleBar) {
    this.rootView = rootView;
    this.mineRegionAreaRv = mineRegionAreaRv;
    this.mineRegionRv = mineRegionRv;
    this.mineRegionTitleBar = mineRegionTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach even when attachToParent is true; the parent only supplies
    // layout params, and addView attaches afterwards, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityRegionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mine_region_area_rv;
      // Lookups run in the order area list, main list, title bar; if both lists are absent, the
      // exception names mine_region_area_rv because the first break wins.
      RecyclerView mineRegionAreaRv = ViewBindings.findChildViewById(rootView, id);
      if (mineRegionAreaRv == null) {
        break missingId;
      }

      id = R.id.mine_region_rv;
      RecyclerView mineRegionRv = ViewBindings.findChildViewById(rootView, id);
      if (mineRegionRv == null) {
        break missingId;
      }

      id = R.id.mine_region_titleBar;
      TitleBar mineRegionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mineRegionTitleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout, even when all three children were found.
      return new MineActivityRegionBinding((RelativeLayout) rootView, mineRegionAreaRv,
          mineRegionRv, mineRegionTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
