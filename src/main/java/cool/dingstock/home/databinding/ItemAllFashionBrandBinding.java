/*
 * Binds the item_all_fashion_brand layout into an object holding its ConstraintLayout root, a logo
 * ImageView and a name TextView. The inflate overloads create the tree and pass it to bind. bind
 * looks up the two child views by id in order, logo first, and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ItemAllFashionBrandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrandLogo;

  /**
   * Holds the same object as rootView; bind fills it from the root cast, not by id.
   */
  @NonNull
  public final ConstraintLayout mine;

  @NonNull
  public final TextView tvBrandName;

  public ItemAllFashionBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrandLogo, @NonNull ConstraintLayout mine,
      @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.ivBrandLogo = ivBrandLogo;
    this.mine = mine;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllFashionBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllFashionBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; because of the manual addView below, attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_all_fashion_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllFashionBrandBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_brand_logo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      // Taken from the root itself, so it has no id to check and cannot trigger the missing-view
      // error. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout mine = (ConstraintLayout) rootView;

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      return new ItemAllFashionBrandBinding((ConstraintLayout) rootView, ivBrandLogo, mine,
          tvBrandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
