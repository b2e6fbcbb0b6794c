/*
 * Binds a ConstraintLayout-rooted item view that holds a ShapeableImageView and a TextView, and
 * exposes both as final fields. Callers either inflate, which builds
 * series_all_picture_item_layout and then binds it, or call bind on a view inflated elsewhere.
 * Both paths end in bind, which finds iv and tv or throws before any binding object exists.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.shoes.R;

public final class SeriesAllPictureItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView text;

  public SeriesAllPictureItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesAllPictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesAllPictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent is used only to build layout
    // params. Attaching happens by hand below, and that needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.series_all_picture_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesAllPictureItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; otherwise this throws
      // ClassCastException even though both children were found.
      return new SeriesAllPictureItemLayoutBinding((ConstraintLayout) rootView, image, text);
    }
    // id still holds whichever lookup broke out, so a missing tv reports tv's resource name, not
    // iv's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
