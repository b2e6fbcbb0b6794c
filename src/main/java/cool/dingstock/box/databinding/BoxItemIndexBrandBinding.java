/*
 * Holds direct references to the views of the box_item_index_brand layout: a LinearLayout root
 * with a FrameLayout, an ImageView and a TextView found by ID beneath it. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated view to bind.
 * Both paths end in bind, which looks up each child once and hands them to the private
 * constructor, so later code reads fields instead of searching the view tree.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxItemIndexBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout boxItemIndexBrandIvContent;

  @NonNull
  public final ImageView boxItemIndexIvBrand;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView boxItemIndexTvBrandName;

  private BoxItemIndexBrandBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout boxItemIndexBrandIvContent, @NonNull ImageView boxItemIndexIvBrand,
      @NonNull LinearLayout layout, @NonNull TextView boxItemIndexTvBrandName) {
    this.rootView = rootView;
    this.boxItemIndexBrandIvContent = boxItemIndexBrandIvContent;
    this.boxItemIndexIvBrand = boxItemIndexIvBrand;
    this.layout = layout;
    this.boxItemIndexTvBrandName = boxItemIndexTvBrandName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemIndexBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemIndexBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but the view is not
    // attached here; attaching happens below, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.box_item_index_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemIndexBrandBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first child that was not found, which the code after the block turns into a
    // resource name for the exception.
    missingId: {
      id = R.id.box_item_index_brand_iv_content;
      FrameLayout boxItemIndexBrandIvContent = ViewBindings.findChildViewById(rootView, id);
      if (boxItemIndexBrandIvContent == null) {
        break missingId;
      }

      id = R.id.box_item_index_iv_brand;
      ImageView boxItemIndexIvBrand = ViewBindings.findChildViewById(rootView, id);
      if (boxItemIndexIvBrand == null) {
        break missingId;
      }

      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.box_item_index_tv_brand_name;
      TextView boxItemIndexTvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (boxItemIndexTvBrandName == null) {
        break missingId;
      }

      return new BoxItemIndexBrandBinding((LinearLayout) rootView, boxItemIndexBrandIvContent,
          boxItemIndexIvBrand, layout, boxItemIndexTvBrandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
