/*
 * Binds the fragment_collection_space layout, whose LinearLayout root holds a RecyclerView. Both
 * inflate overloads end in bind, which needs only the one child lookup.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class FragmentCollectionSpaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills both fields from the one root view.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final RecyclerView rvCollectionSpace;

  public FragmentCollectionSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRoot, @NonNull RecyclerView rvCollectionSpace) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.rvCollectionSpace = rvCollectionSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_collection_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionSpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentRoot is the root itself, so it needs no search and cannot be missing. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.rv_collection_space;
      RecyclerView rvCollectionSpace = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionSpace == null) {
        break missingId;
      }

      return new FragmentCollectionSpaceBinding((LinearLayout) rootView, contentRoot,
          rvCollectionSpace);
    }
    // id can only hold rv_collection_space here, because that lookup is the only one that breaks
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
