/*
 * Binds the box_goods_details_img_item_layout layout, whose FrameLayout root must hold a child
 * with id img, and exposes that ImageView as a field. inflate parses the layout and bind checks
 * for the child, throwing a NullPointerException that names the id when the child is absent.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxGoodsDetailsImgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  private BoxGoodsDetailsImgItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxGoodsDetailsImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxGoodsDetailsImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind runs on the layout's own root. The view is
    // added to parent only when asked, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.box_goods_details_img_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxGoodsDetailsImgItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This unchecked cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new BoxGoodsDetailsImgItemLayoutBinding((FrameLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
