/*
 * Binds the price comparison dialog layout, whose FrameLayout root holds a close icon, a content
 * container, a product image, title, SKU and price texts, two source icons, a source title, a
 * RecyclerView, a top background view and an update time. inflate() creates the views from the
 * layout resource and passes the root to bind(), which looks up the thirteen children by id in
 * declaration order and fails on the first absent one. The root is stored twice, as rootView and
 * rootFrame, so both fields name the same object.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.uicommon.R;

public final class CalendarComparisonPriceDialogLayoutBinding implements ViewBinding {
  /**
   * Same object as rootFrame; getRoot() returns this one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView closeIv;

  @NonNull
  public final LinearLayoutCompat contentLayer;

  /**
   * Taken from the root by a cast in bind() rather than found by id, since the child search never
   * returns the root itself.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productTitleTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView skuTv;

  @NonNull
  public final ShapeableImageView sneakersIv;

  @NonNull
  public final ImageView sourceIv1;

  @NonNull
  public final ImageView sourceIv2;

  @NonNull
  public final TextView sourceTitleTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView updateTime;

  public CalendarComparisonPriceDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView closeIv, @NonNull LinearLayoutCompat contentLayer,
      @NonNull FrameLayout rootFrame, @NonNull TextView priceTv, @NonNull TextView productTitleTv,
      @NonNull RecyclerView rv, @NonNull TextView skuTv, @NonNull ShapeableImageView sneakersIv,
      @NonNull ImageView sourceIv1, @NonNull ImageView sourceIv2, @NonNull TextView sourceTitleTv,
      @NonNull TextView title, @NonNull View topBg, @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentLayer = contentLayer;
    this.rootFrame = rootFrame;
    this.priceTv = priceTv;
    this.productTitleTv = productTitleTv;
    this.rv = rv;
    this.skuTv = skuTv;
    this.sneakersIv = sneakersIv;
    this.sourceIv1 = sourceIv1;
    this.sourceIv2 = sourceIv2;
    this.sourceTitleTv = sourceTitleTv;
    this.title = title;
    this.topBg = topBg;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarComparisonPriceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's own layout attributes into layout
    // params, so the returned root has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarComparisonPriceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the root's layout params; when
    // attachToParent is true the view is added by hand and the parent must be non-null.
    View root = inflater.inflate(R.layout.calendar_comparison_price_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarComparisonPriceDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_iv;
      ShapeableImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_layer;
      LinearLayoutCompat contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a FrameLayout fails
      // here with ClassCastException even if later views are also missing.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.product_title_tv;
      TextView productTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sku_tv;
      TextView skuTv = ViewBindings.findChildViewById(rootView, id);
      if (skuTv == null) {
        break missingId;
      }

      id = R.id.sneakers_iv;
      ShapeableImageView sneakersIv = ViewBindings.findChildViewById(rootView, id);
      if (sneakersIv == null) {
        break missingId;
      }

      id = R.id.source_iv_1;
      ImageView sourceIv1 = ViewBindings.findChildViewById(rootView, id);
      if (sourceIv1 == null) {
        break missingId;
      }

      id = R.id.source_iv_2;
      ImageView sourceIv2 = ViewBindings.findChildViewById(rootView, id);
      if (sourceIv2 == null) {
        break missingId;
      }

      id = R.id.source_title_tv;
      TextView sourceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTitleTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same FrameLayout already held in rootFrame.
      return new CalendarComparisonPriceDialogLayoutBinding((FrameLayout) rootView, closeIv,
          contentLayer, rootFrame, priceTv, productTitleTv, rv, skuTv, sneakersIv, sourceIv1,
          sourceIv2, sourceTitleTv, title, topBg, updateTime);
    }
    // For example, a layout lacking only source_iv_2 passes the first eight lookups and reaches
    // here with id equal to R.id.source_iv_2, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
