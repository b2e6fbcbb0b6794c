/*
 * Binds the item_product_display layout to typed references: a ConstraintLayout root holding an
 * ImageView, a ShapeableImageView and two TextViews. inflate creates the tree and passes it to
 * bind. bind requires all four children and throws a NullPointerException naming the first missing
 * id, checking them in the order goto_next, icon, sub_title, title.
 */
package cool.dingstock.post.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.post.R;

public final class ItemProductDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView gotoNext;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public ItemProductDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gotoNext, @NonNull ShapeableImageView icon,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.gotoNext = gotoNext;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches through the inflater, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_product_display, parent, false);
    // attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDisplayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If both icon and title are missing, only icon is reported, because the first failing
      // lookup ends the block.
      id = R.id.goto_next;
      ImageView gotoNext = ViewBindings.findChildViewById(rootView, id);
      if (gotoNext == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemProductDisplayBinding((ConstraintLayout) rootView, gotoNext, icon, subTitle,
          title);
    }
    // Turns the integer id from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
