/*
 * Wraps the box_item_category_content_image layout, whose root is itself the single
 * ShapeableImageView, so the binding holds one view under two names. inflate builds the view and
 * passes it to bind, which does no ID lookups and only casts the root.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;

public final class BoxItemCategoryContentImageBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView image;

  private BoxItemCategoryContentImageBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemCategoryContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemCategoryContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_item_category_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemCategoryContentImageBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because casting null succeeds and would produce a holder
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView end up as the same object; a root that is not a ShapeableImageView throws
    // ClassCastException.
    ShapeableImageView image = (ShapeableImageView) rootView;

    return new BoxItemCategoryContentImageBinding((ShapeableImageView) rootView, image);
  }
}
