/*
 * Wraps the ConstraintLayout root of the layout_post_item_goods layout as a ViewBinding. Both
 * inflate overloads end in bind, which casts and stores that root.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cool.dalrora.post.R;

public final class LayoutPostItemGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public LayoutPostItemGoodsBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPostItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below by hand, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_post_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostItemGoodsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a ConstraintLayout.
    return new LayoutPostItemGoodsBinding((ConstraintLayout) rootView);
  }
}
