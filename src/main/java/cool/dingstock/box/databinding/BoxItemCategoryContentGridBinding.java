/*
 * Holds typed references to the views of the box_item_category_content_grid layout: a LinearLayout
 * root with a cover ImageView and a title TextView. Both inflate overloads end in bind, and bind
 * can also be called on a view tree that already exists. bind looks up each child by ID in a fixed
 * order. It builds the holder only when every child is found, and otherwise throws naming the
 * first missing ID.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxItemCategoryContentGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boxCategoryIvGridCover;

  @NonNull
  public final TextView boxCategoryTvGridTitle;

  private BoxItemCategoryContentGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView boxCategoryIvGridCover, @NonNull TextView boxCategoryTvGridTitle) {
    this.rootView = rootView;
    this.boxCategoryIvGridCover = boxCategoryIvGridCover;
    this.boxCategoryTvGridTitle = boxCategoryTvGridTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemCategoryContentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemCategoryContentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced false, so the parent only supplies layout parameters.
    // Attaching is done afterwards, which means bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.box_item_category_content_grid, parent, false);
    // If this flag is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemCategoryContentGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out of this labelled block while id still holds the ID being looked
    // up, so the code after the block can report which view was absent.
    missingId: {
      id = R.id.box_category_iv_grid_cover;
      ImageView boxCategoryIvGridCover = ViewBindings.findChildViewById(rootView, id);
      if (boxCategoryIvGridCover == null) {
        break missingId;
      }

      id = R.id.box_category_tv_grid_title;
      TextView boxCategoryTvGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxCategoryTvGridTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new BoxItemCategoryContentGridBinding((LinearLayout) rootView,
          boxCategoryIvGridCover, boxCategoryTvGridTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
