/*
 * Binds the base_layout_view_empty layout, a LinearLayout root holding a TextView, emptyTv, and an
 * image, ivEmpty. Either inflate overload leads to bind. bind finds the two children by ID in
 * order and throws with the resource name of the first missing one. layoutEmptyView is not looked
 * up: bind assigns it the root itself, so it and rootView are the same object.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class BaseLayoutViewEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final AppCompatImageView ivEmpty;

  /**
   * Always the same instance as rootView.
   */
  @NonNull
  public final LinearLayout layoutEmptyView;

  public BaseLayoutViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTv,
      @NonNull AppCompatImageView ivEmpty, @NonNull LinearLayout layoutEmptyView) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.ivEmpty = ivEmpty;
    this.layoutEmptyView = layoutEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams from it; attach is always
    // false, so the new root is returned.
    View root = inflater.inflate(R.layout.base_layout_view_empty, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutViewEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // Example: with empty_tv found and iv_empty missing, id holds iv_empty at the break, and the
      // message names iv_empty.
      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root is reused instead of searched, so a failure here can only be a
      // ClassCastException, when the root is not a LinearLayout.
      LinearLayout layoutEmptyView = (LinearLayout) rootView;

      return new BaseLayoutViewEmptyBinding((LinearLayout) rootView, emptyTv, ivEmpty,
          layoutEmptyView);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
