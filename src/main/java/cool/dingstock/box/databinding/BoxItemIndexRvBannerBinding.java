/*
 * Wraps the box_item_index_rv_banner layout, whose entire content is a single ShapeableImageView
 * serving as the root, so there are no child views to look up and the binding exposes that image
 * only through getRoot.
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

public final class BoxItemIndexRvBannerBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private BoxItemIndexRvBannerBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemIndexRvBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemIndexRvBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_item_index_rv_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemIndexRvBannerBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard; a non-null root that is
    // not a ShapeableImageView instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BoxItemIndexRvBannerBinding((ShapeableImageView) rootView);
  }
}
