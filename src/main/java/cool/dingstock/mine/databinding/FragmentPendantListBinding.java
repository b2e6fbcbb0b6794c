/*
 * Binds the fragment_pendant_list layout, a ConstraintLayout root with one RecyclerView named
 * pendant_rv, so callers get the list as a typed final field.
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

public final class FragmentPendantListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pendantRv;

  public FragmentPendantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pendantRv) {
    this.rootView = rootView;
    this.pendantRv = pendantRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendantListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root is returned detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pendant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendantListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pendant_rv;
      // A null result means no descendant has the pendant_rv ID. The break then leads to a
      // NullPointerException naming it.
      RecyclerView pendantRv = ViewBindings.findChildViewById(rootView, id);
      if (pendantRv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is another
      // type, even though the child lookup has already succeeded.
      return new FragmentPendantListBinding((ConstraintLayout) rootView, pendantRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
