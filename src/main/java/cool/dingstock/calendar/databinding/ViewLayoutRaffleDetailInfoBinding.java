/*
 * Gives typed access to a LinearLayout holding a banner image, a nested product-info layout and a
 * RaffleViewDetailVideo. bind finds each child in turn and wraps the product-info subtree in its
 * own HomeLayerProductInfoBinding. The binding is built only when all children are present.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.calendar.R;
import cool.dingstock.calendar.sneaker.product.view.RaffleViewDetailVideo;

public final class ViewLayoutRaffleDetailInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bannerDetail;

  /**
   * This is a nested binding rather than a view, so the sub-layout's children are reached through
   * layoutProduct's own fields.
   */
  @NonNull
  public final HomeLayerProductInfoBinding layoutProduct;

  /**
   * This is the same LinearLayout as rootView, so the root is exposed under two names.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RaffleViewDetailVideo productVideo;

  public ViewLayoutRaffleDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bannerDetail,
      @NonNull HomeLayerProductInfoBinding layoutProduct, @NonNull LinearLayout rootLayout,
      @NonNull RaffleViewDetailVideo productVideo) {
    this.rootView = rootView;
    this.bannerDetail = bannerDetail;
    this.layoutProduct = layoutProduct;
    this.rootLayout = rootLayout;
    this.productVideo = productVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutRaffleDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutRaffleDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_raffle_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutRaffleDetailInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.banner_detail;
      ShapeableImageView bannerDetail = ViewBindings.findChildViewById(rootView, id);
      if (bannerDetail == null) {
        break missingId;
      }

      id = R.id.layout_product;
      // Found as a plain View and handed to HomeLayerProductInfoBinding.bind, which resolves its
      // own children.
      View layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }
      // The nested bind runs before product_video is searched, so if it throws, the exception
      // leaves this method directly and skips the missingId reporting below.
      HomeLayerProductInfoBinding binding_layoutProduct = HomeLayerProductInfoBinding.bind(layoutProduct);

      // There is no lookup and no change to id here: the root is reused, and id still holds
      // R.id.layout_product until the next assignment.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.product_video;
      RaffleViewDetailVideo productVideo = ViewBindings.findChildViewById(rootView, id);
      if (productVideo == null) {
        break missingId;
      }

      return new ViewLayoutRaffleDetailInfoBinding((LinearLayout) rootView, bannerDetail,
          binding_layoutProduct, rootLayout, productVideo);
    }
    // id names whichever of banner_detail, layout_product or product_video was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
