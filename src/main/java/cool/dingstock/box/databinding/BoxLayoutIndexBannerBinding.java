/*
 * Wraps the box_layout_index_banner layout, a RelativeLayout root holding one ShapeableImageView
 * banner. inflate creates the view and hands it to bind. bind finds the image by ID or throws, so
 * a returned binding always has both references set.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;

public final class BoxLayoutIndexBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView bannerImage;

  private BoxLayoutIndexBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxLayoutIndexBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxLayoutIndexBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.box_layout_index_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxLayoutIndexBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shop_index_banner_image;
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      return new BoxLayoutIndexBannerBinding((RelativeLayout) rootView, bannerImage);
    }
    // Reached only when the banner image is absent; the message carries the full resource name of
    // shop_index_banner_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
