/*
 * View binding for the all-brands layout. inflate loads it, optionally attaches it to a parent,
 * and hands the root to bind. bind looks up the content layout, the close icon, the brand
 * RecyclerView and the title text by ID, then wraps them together with the root. Lookups run in
 * field order and stop at the first missing view, so bind either returns a fully populated binding
 * or throws.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.home.R;

public final class AllFashionBrandLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final TextView titleText;

  public AllFashionBrandLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView closeIcon,
      @NonNull RecyclerView brandList, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.brandList = brandList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AllFashionBrandLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as an early exit. Each failed lookup records its ID and breaks out,
    // which skips the constructor and lands on the throw below.
    missingId: {
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_cl);
      if (contentLayout == null) {
        id = R.id.content_cl;
        break missingId;
      }

      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (closeIcon == null) {
        id = R.id.iv_close;
        break missingId;
      }

      RecyclerView brandList = ViewBindings.findChildViewById(rootView, R.id.rv_all_brand);
      if (brandList == null) {
        id = R.id.rv_all_brand;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_all_brand);
      if (titleText == null) {
        id = R.id.tv_all_brand;
        break missingId;
      }

      return new AllFashionBrandLayoutBinding((ConstraintLayout) rootView, contentLayout, closeIcon,
          brandList, titleText);
    }
    // Turns the numeric ID into its resource name so the message names the view, for example one
    // ending in id/content_cl when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AllFashionBrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllFashionBrandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added explicitly. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.all_fashion_brand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
