/*
 * Binds the bp_search_result_pop_layou layout, a FrameLayout holding a RecyclerView with id rv,
 * into an object with that single field. inflate creates the layout and passes its root to bind.
 * bind looks up the list and then wraps it with the root or throws.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

public final class BpSearchResultPopLayouBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  public BpSearchResultPopLayouBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpSearchResultPopLayouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpSearchResultPopLayouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bp_search_result_pop_layou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpSearchResultPopLayouBinding bind(@NonNull View rootView) {
    // With only one view to find, no labelled block is needed. The failure is handled inline, and
    // id is already the missing one.
    int id = R.id.rv;
    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
    if (rv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout for this cast to succeed.
    return new BpSearchResultPopLayouBinding((FrameLayout) rootView, rv);
  }
}
