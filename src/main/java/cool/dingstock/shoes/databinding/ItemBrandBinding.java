/*
 * Holds the views of one item_brand row: a logo, a name label and a plain View, under a
 * LinearLayout root. inflate creates the row from the layout, and bind collects the three children
 * by id and throws if any is absent, so every field is non-null once an instance exists.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.shoes.R;

public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView brandLogo;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final View selectedTag;

  public ItemBrandBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView brandLogo, @NonNull TextView brandName,
      @NonNull View selectedTag) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.brandName = brandName;
    this.selectedTag = selectedTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, must reach bind, which is why the row is attached by hand
    // below rather than by the inflater.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    int id;
    // The layout ids differ from the field names here (siv_brand_logo becomes brandLogo), so
    // renaming an id in the layout means changing the matching lookup.
    missingId: {
      id = R.id.siv_brand_logo;
      ShapeableImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.view_selected_tag;
      View selectedTag = ViewBindings.findChildViewById(rootView, id);
      if (selectedTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type fails this cast.
      return new ItemBrandBinding((LinearLayout) rootView, brandLogo, brandName, selectedTag);
    }
    // The message reports only the first id that was not found, since the block exits at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
