/*
 * Binds the fragment_data_collection_space layout, a ConstraintLayout root holding one
 * RecyclerView named rv, so callers reach the list through a typed field.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class FragmentDataCollectionSpaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  public FragmentDataCollectionSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataCollectionSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so layout_ attributes on the root are not turned
    // into layout params; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataCollectionSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_data_collection_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataCollectionSpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      // findChildViewById searches the root's descendants. Null here means the layout has no rv
      // view and leads to the exception below.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root's type is unchecked before this point, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentDataCollectionSpaceBinding((ConstraintLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
