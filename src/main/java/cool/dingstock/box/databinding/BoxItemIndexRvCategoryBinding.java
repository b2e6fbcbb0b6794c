/*
 * Binds the box_item_index_rv_category layout, which consists of one RecyclerView at the root; the
 * inflate overloads inflate it and, if requested, add it to the parent before calling bind, which
 * does no ID search.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.box.R;

public final class BoxItemIndexRvCategoryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, exposed as a public field so callers can reach the list without
   * calling getRoot.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private BoxItemIndexRvCategoryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemIndexRvCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemIndexRvCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_item_index_rv_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemIndexRvCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if bind is given a root that is not a RecyclerView; both
    // fields then refer to that single view.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new BoxItemIndexRvCategoryBinding((RecyclerView) rootView, recyclerView);
  }
}
