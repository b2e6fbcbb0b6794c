/*
 * Binds the item_data_collection layout, a CardView root with an ImageView iv_cover and a TextView
 * tv. Both inflate and bind yield a binding whose fields stay fixed to that tree.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class ItemDataCollectionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tv;

  public ItemDataCollectionBinding(@NonNull CardView rootView, @NonNull ImageView ivCover,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tv = tv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the CardView get layout params suited to that parent. attachToRoot
    // false leaves the adding to the caller or to attachToParent.
    View root = inflater.inflate(R.layout.item_data_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataCollectionBinding bind(@NonNull View rootView) {
    int id;
    // iv_cover is searched before tv, so when both are absent the exception names iv_cover.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast to CardView only after both lookups succeed; a root of another type
      // throws ClassCastException.
      return new ItemDataCollectionBinding((CardView) rootView, ivCover, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
