/*
 * Binds the fragment_mine_dynamic_list layout, a LinearLayout root with a RecyclerView named rv,
 * and exposes the root a second time as contentRoot.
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

public final class FragmentMineDynamicListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final RecyclerView rv;

  public FragmentMineDynamicListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRoot, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the LinearLayout itself. Attaching,
    // when asked, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineDynamicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as contentRoot through a cast, so only rv is searched, and id can only
      // name rv at the throw below.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The rootView and contentRoot fields both receive the same root.
      return new FragmentMineDynamicListBinding((LinearLayout) rootView, contentRoot, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
