/*
 * Gives typed access to the box_index_header_category layout, a RelativeLayout root with one
 * RecyclerView child. inflate builds the tree and passes its root to bind, which looks the
 * RecyclerView up by id and throws if it is absent.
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

import cool.dingstock.box.R;

public final class BoxIndexHeaderCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView boxIndexItemRvCategory;

  private BoxIndexHeaderCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView boxIndexItemRvCategory) {
    this.rootView = rootView;
    this.boxIndexItemRvCategory = boxIndexItemRvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxIndexHeaderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxIndexHeaderCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the root, not parent, comes back for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.box_index_header_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxIndexHeaderCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means box_index_item_rv_category was not found
    // under the root.
    missingId: {
      id = R.id.box_index_item_rv_category;
      RecyclerView boxIndexItemRvCategory = ViewBindings.findChildViewById(rootView, id);
      if (boxIndexItemRvCategory == null) {
        break missingId;
      }

      // A view with that id that is not a RecyclerView throws ClassCastException at the lookup
      // above and never reaches here.
      return new BoxIndexHeaderCategoryBinding((RelativeLayout) rootView, boxIndexItemRvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
