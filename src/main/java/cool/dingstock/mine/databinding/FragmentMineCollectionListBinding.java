/*
 * Binds the fragment_mine_collection_list layout: a LinearLayout root, exposed also as
 * contentRoot, with a FrameLayout, a RecyclerView named rv and a SmartRefreshLayout named
 * sl_refresh among its descendants. inflate always finishes in bind, which resolves the children
 * and throws on the first one missing.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.mine.R;

public final class FragmentMineCollectionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout slRefresh;

  public FragmentMineCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull LinearLayout contentRoot,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout slRefresh) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.contentRoot = contentRoot;
    this.rv = rv;
    this.slRefresh = slRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_collection_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCollectionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // contentRoot is taken from the root by a cast rather than looked up, so it leaves id
      // untouched; id keeps layout_content until the rv lookup sets it.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // sl_refresh is searched last, so if both rv and sl_refresh are absent, the exception names
      // rv.
      id = R.id.sl_refresh;
      SmartRefreshLayout slRefresh = ViewBindings.findChildViewById(rootView, id);
      if (slRefresh == null) {
        break missingId;
      }

      return new FragmentMineCollectionListBinding((LinearLayout) rootView, layoutContent,
          contentRoot, rv, slRefresh);
    }
    // The message names the first missing ID by its resource name. An ID with no resource name
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
