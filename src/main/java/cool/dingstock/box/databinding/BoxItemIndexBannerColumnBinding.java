/*
 * Wraps the box_item_index_banner_column layout, made of one ShapeableImageView that serves as
 * both the root and the image field. Both inflate overloads end in bind, which does no ID lookups:
 * it rejects a null view and casts the root.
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

public final class BoxItemIndexBannerColumnBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView image;

  private BoxItemIndexBannerColumnBinding(@NonNull ShapeableImageView rootView,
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
  public static BoxItemIndexBannerColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemIndexBannerColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false during inflation so the image view itself comes back. When
    // the flag is true, the view is added to parent afterwards.
    View root = inflater.inflate(R.layout.box_item_index_banner_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemIndexBannerColumnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    ShapeableImageView image = (ShapeableImageView) rootView;

    return new BoxItemIndexBannerColumnBinding((ShapeableImageView) rootView, image);
  }
}
