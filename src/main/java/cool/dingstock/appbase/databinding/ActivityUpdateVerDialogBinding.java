/*
 * Binds the activity_update_ver_dialog layout, a ConstraintLayout root that holds three TextViews:
 * hideBtn, tv and updateBtn. Inflation through either overload ends in bind. bind looks the three
 * up in declaration order and throws naming the first ID it cannot find, so every field of a built
 * binding is non-null.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class ActivityUpdateVerDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hideBtn;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView updateBtn;

  public ActivityUpdateVerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hideBtn, @NonNull TextView tv, @NonNull TextView updateBtn) {
    this.rootView = rootView;
    this.hideBtn = hideBtn;
    this.tv = tv;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateVerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateVerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the root itself and bind can cast it.
    View root = inflater.inflate(R.layout.activity_update_ver_dialog, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateVerDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.hide_btn;
      TextView hideBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideBtn == null) {
        break missingId;
      }

      // Example: with hide_btn found but tv absent, id is left as tv, update_btn is never
      // searched, and the message names tv.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.update_btn;
      TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityUpdateVerDialogBinding((ConstraintLayout) rootView, hideBtn, tv,
          updateBtn);
    }
    // The name comes from the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
