/*
 * Binds the views of the box_goods_details_bottom_pop_layout layout to typed fields. inflate
 * parses the layout and hands its root to bind, which looks up each required child by id and then
 * calls the private constructor. The root must be a FrameLayout, and it is exposed twice, through
 * getRoot and through the container field. bind stops at the first child it cannot find and
 * throws, so a returned binding has every field set.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxGoodsDetailsBottomPopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayer;

  @NonNull
  public final ConstraintLayout contentLayer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView selectedSkuTv;

  @NonNull
  public final View topDragV;

  @NonNull
  public final FrameLayout topLayer;

  private BoxGoodsDetailsBottomPopLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayer, @NonNull ConstraintLayout contentLayer,
      @NonNull FrameLayout container, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView selectedSkuTv, @NonNull View topDragV, @NonNull FrameLayout topLayer) {
    this.rootView = rootView;
    this.bottomLayer = bottomLayer;
    this.contentLayer = contentLayer;
    this.container = container;
    this.nestedScrollView = nestedScrollView;
    this.selectedSkuTv = selectedSkuTv;
    this.topDragV = topDragV;
    this.topLayer = topLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxGoodsDetailsBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxGoodsDetailsBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done below by hand. attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.box_goods_details_bottom_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxGoodsDetailsBottomPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set to each lookup's id before that lookup runs, so breaking out of this labelled
    // block leaves the missing view's id for the error message after it. Lookups run in a fixed
    // order, so only the first absent view is reported.
    missingId: {
      id = R.id.bottom_layer;
      LinearLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.content_layer;
      ConstraintLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      // container is the root itself rather than a child, so it needs no lookup and no id update.
      // A root of another type fails here with ClassCastException instead of the missing-view
      // error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.selected_sku_tv;
      TextView selectedSkuTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedSkuTv == null) {
        break missingId;
      }

      id = R.id.top_drag_v;
      View topDragV = ViewBindings.findChildViewById(rootView, id);
      if (topDragV == null) {
        break missingId;
      }

      id = R.id.top_layer;
      FrameLayout topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      return new BoxGoodsDetailsBottomPopLayoutBinding((FrameLayout) rootView, bottomLayer,
          contentLayer, container, nestedScrollView, selectedSkuTv, topDragV, topLayer);
    }
    // getResourceName turns the id into its package:id/name form, so a missing top_layer gives a
    // message ending in id/top_layer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
