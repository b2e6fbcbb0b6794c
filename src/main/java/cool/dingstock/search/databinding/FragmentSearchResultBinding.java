/*
 * Binds the fragment_search_result layout, a FrameLayout root that holds one RecyclerView. inflate
 * creates the tree and calls bind. bind looks up mine_drawer_rv and throws a NullPointerException
 * naming that resource if the view is absent.
 */
package cool.dingstock.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.search.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView mineDrawerRv;

  public FragmentSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mineDrawerRv) {
    this.rootView = rootView;
    this.mineDrawerRv = mineDrawerRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned. Attaching, when asked for, is
    // done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // With only one required child, no labeled block is needed, and the check throws directly.
    int id = R.id.mine_drawer_rv;
    RecyclerView mineDrawerRv = ViewBindings.findChildViewById(rootView, id);
    if (mineDrawerRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a FrameLayout, or the cast throws.
    return new FragmentSearchResultBinding((FrameLayout) rootView, mineDrawerRv);
  }
}
