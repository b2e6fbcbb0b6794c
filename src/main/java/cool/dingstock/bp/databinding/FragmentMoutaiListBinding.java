/*
 * Binds the fragment_moutai_list layout, whose ConstraintLayout root must contain one RecyclerView
 * under the ID moutai_rv. inflate builds the tree and calls bind, which looks that view up and
 * either returns the binding or throws, naming the missing ID.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

public final class FragmentMoutaiListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView moutaiRv;

  public FragmentMoutaiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView moutaiRv) {
    this.rootView = rootView;
    this.moutaiRv = moutaiRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoutaiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoutaiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it right after
    // inflating.
    View root = inflater.inflate(R.layout.fragment_moutai_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoutaiListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.moutai_rv;
      RecyclerView moutaiRv = ViewBindings.findChildViewById(rootView, id);
      if (moutaiRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even though the RecyclerView was found.
      return new FragmentMoutaiListBinding((ConstraintLayout) rootView, moutaiRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
