/*
 * Binds the box_item_index_category layout, whose root is a ConstraintLayout, to typed fields for
 * a RelativeLayout, an ImageView and a TextView located by ID inside it. The inflate overloads
 * inflate the layout and, when asked, attach it to the given parent, then delegate to bind; bind
 * can also be called on a view inflated elsewhere. bind either returns a binding with every field
 * filled or throws, so no field of a built instance is null.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxItemIndexCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; it is a public field, while rootView is reached through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout shopItemIndexContentCategory;

  @NonNull
  public final ImageView shopItemIndexIvCategory;

  @NonNull
  public final TextView shopItemIndexTvCategoryName;

  private BoxItemIndexCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull RelativeLayout shopItemIndexContentCategory,
      @NonNull ImageView shopItemIndexIvCategory,
      @NonNull TextView shopItemIndexTvCategoryName) {
    this.rootView = rootView;
    this.container = container;
    this.shopItemIndexContentCategory = shopItemIndexContentCategory;
    this.shopItemIndexIvCategory = shopItemIndexIvCategory;
    this.shopItemIndexTvCategoryName = shopItemIndexTvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemIndexCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemIndexCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_item_index_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemIndexCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, before any child lookup, so a root of another type fails with
      // ClassCastException even if all children are present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is updated before every search so that a failed lookup reports the right resource name
      // below; for example, if only the TextView is absent, id still holds
      // shop_item_index_tv_category_name when the block is left.
      id = R.id.shop_item_index_content_category;
      RelativeLayout shopItemIndexContentCategory = ViewBindings.findChildViewById(rootView, id);
      if (shopItemIndexContentCategory == null) {
        break missingId;
      }

      id = R.id.shop_item_index_iv_category;
      ImageView shopItemIndexIvCategory = ViewBindings.findChildViewById(rootView, id);
      if (shopItemIndexIvCategory == null) {
        break missingId;
      }

      id = R.id.shop_item_index_tv_category_name;
      TextView shopItemIndexTvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (shopItemIndexTvCategoryName == null) {
        break missingId;
      }

      return new BoxItemIndexCategoryBinding((ConstraintLayout) rootView, container,
          shopItemIndexContentCategory, shopItemIndexIvCategory, shopItemIndexTvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
