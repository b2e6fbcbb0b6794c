/*
 * Binds the item_good_desc layout, whose LinearLayout root holds a FlexboxLayout and a TextView.
 * inflate creates the tree and hands it to bind. bind resolves layout_desc and then tv_desc_type,
 * and builds the binding only when both exist. Otherwise it throws a NullPointerException carrying
 * the missing view's resource name.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.dingstock.bp.R;

public final class ItemGoodDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout layoutDesc;

  @NonNull
  public final TextView tvDescType;

  public ItemGoodDescBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout layoutDesc, @NonNull TextView tvDescType) {
    this.rootView = rootView;
    this.layoutDesc = layoutDesc;
    this.tvDescType = tvDescType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to resolve layout params; attaching is done separately so that
    // inflate returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_good_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodDescBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup searches below the root, so layout_desc may sit at any depth under the
      // LinearLayout but cannot be the root itself.
      id = R.id.layout_desc;
      FlexboxLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_type;
      TextView tvDescType = ViewBindings.findChildViewById(rootView, id);
      if (tvDescType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ItemGoodDescBinding((LinearLayout) rootView, layoutDesc, tvDescType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
