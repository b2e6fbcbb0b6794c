/*
 * Binds the bag_tab layout, a LinearLayout with a plain view named left and a TextView named tv.
 * inflate creates the layout and passes it to bind, which looks up both children and throws a
 * NullPointerException naming the first missing ID.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BagTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * left is typed as a plain View, so callers can use only View methods on it without casting.
   */
  @NonNull
  public final View left;

  @NonNull
  public final TextView tv;

  private BagTabBinding(@NonNull LinearLayout rootView, @NonNull View left, @NonNull TextView tv) {
    this.rootView = rootView;
    this.left = left;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so this inflate call returns the tab's own root and bind
    // can cast it.
    View root = inflater.inflate(R.layout.bag_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves the missing ID for the message that
    // follows the block.
    missingId: {
      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's outermost element must be a
      // LinearLayout.
      return new BagTabBinding((LinearLayout) rootView, left, tv);
    }
    // Reached only when left or tv is missing, and it reports whichever of them was checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
