/*
 * Holds typed references to the logo image, name text and number text of the box_item_view layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which looks up each child by
 * ID. It returns an instance only when all three children are present and throws otherwise, so
 * callers never receive a partly filled binding.
 */
package cool.dingstock.box.databinding;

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

import cool.dingstock.box.R;

public final class BoxItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  private BoxItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView logoImage, @NonNull TextView nameText,
      @NonNull TextView numberText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from the
    // parent without adding the view. The addView below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.box_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return. Because id keeps the ID
    // tried last, the exception names the first missing child; for example, tv_name when iv_logo
    // exists but tv_name does not.
    missingId: {
      id = R.id.iv_logo;
      ShapeableImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type fails here with
      // a ClassCastException.
      return new BoxItemViewBinding((LinearLayout) rootView, logoImage, nameText, numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
