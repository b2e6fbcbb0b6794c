/*
 * Binds the item_fashion_brand layout into an object holding its ConstraintLayout root, the brand
 * logo ImageView and the brand name TextView. bind resolves the two children by id, logo then
 * name, and returns a binding only when both exist. Otherwise it throws a NullPointerException
 * naming the first missing id. The inflate overloads only create the tree and delegate to bind.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.home.R;

public final class ItemFashionBrandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, set in bind from the cast root.
   */
  @NonNull
  public final ConstraintLayout conBrand;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final TextView tvBrandName;

  /**
   * Parameter order differs from field order: the logo comes before conBrand, and bind passes its
   * arguments in this order.
   */
  public ItemFashionBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrandLogo, @NonNull ConstraintLayout conBrand,
      @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.ivBrandLogo = ivBrandLogo;
    this.conBrand = conBrand;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFashionBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFashionBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fashion_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFashionBrandBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_brand_logo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root; a root of another type throws
      // ClassCastException.
      ConstraintLayout conBrand = (ConstraintLayout) rootView;

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      return new ItemFashionBrandBinding((ConstraintLayout) rootView, ivBrandLogo, conBrand,
          tvBrandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
