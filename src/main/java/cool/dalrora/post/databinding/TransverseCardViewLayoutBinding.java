/*
 * Binds a transverse_card_view_layout tree, a FrameLayout root holding a ShapeableImageView and a
 * plain View, to final typed fields. Callers use inflate, or call bind directly on a tree that is
 * already inflated. Both paths end in the same lookup, which reports the first absent child by
 * resource name through a NullPointerException. The fields are set once in the constructor and
 * never change.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dalrora.post.R;

public final class TransverseCardViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShapeableImageView sivCardFashion;

  /**
   * Held as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View touchCardLocationView;

  public TransverseCardViewLayoutBinding(@NonNull FrameLayout root,
      @NonNull ShapeableImageView sivCardFashion, @NonNull View touchCardLocationView) {
    this.root = root;
    this.sivCardFashion = sivCardFashion;
    this.touchCardLocationView = touchCardLocationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransverseCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only shapes the root's layout params during inflation. The root is
   * added afterwards through addView, and only when attachToParent is true, which then needs
   * parent to be non-null.
   */
  @NonNull
  public static TransverseCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transverse_card_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransverseCardViewLayoutBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // Example: if siv_card_fashion is found but touch_card_location_view is not, id is left at
    // R.id.touch_card_location_view and the message names that entry.
    missingId: {
      id = R.id.siv_card_fashion;
      ShapeableImageView sivCardFashion = ViewBindings.findChildViewById(rootView, id);
      if (sivCardFashion == null) {
        break missingId;
      }

      id = R.id.touch_card_location_view;
      View touchCardLocationView = ViewBindings.findChildViewById(rootView, id);
      if (touchCardLocationView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast to FrameLayout throws ClassCastException
      // if rootView is another kind of view.
      return new TransverseCardViewLayoutBinding((FrameLayout) rootView, sivCardFashion,
          touchCardLocationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
