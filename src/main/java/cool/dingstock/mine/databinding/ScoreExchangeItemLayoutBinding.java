/*
 * Binds the score_exchange_item_layout tree, a LinearLayout root holding three TextViews, a
 * ShapeableImageView and two plain Views named left and right, to final fields. Construction
 * always goes through bind, whether it is reached from an inflate overload or called directly on
 * an existing root. bind resolves the six children in a fixed order and builds the binding only
 * when all of them exist. Otherwise it throws NullPointerException naming the first ID it could
 * not find.
 */
package cool.dingstock.mine.databinding;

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

import cool.dingstock.mine.R;

public final class ScoreExchangeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView exchangeTv;

  @NonNull
  public final ShapeableImageView imageIv;

  /**
   * Typed only as View, so a child of any widget class with this ID passes the lookup, and callers
   * get no widget-specific methods through this field; right below is the same.
   */
  @NonNull
  public final View left;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View right;

  public ScoreExchangeItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv,
      @NonNull TextView exchangeTv, @NonNull ShapeableImageView imageIv, @NonNull View left,
      @NonNull TextView nameTv, @NonNull View right) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.exchangeTv = exchangeTv;
    this.imageIv = imageIv;
    this.left = left;
    this.nameTv = nameTv;
    this.right = right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreExchangeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreExchangeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand gives the same result as
    // letting the inflater attach. Either way bind still receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.score_exchange_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreExchangeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order desc_tv, exchange_tv, image_iv, left, name_tv, right. When
    // several are missing, only the earliest one in that order is reported.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.exchange_tv;
      TextView exchangeTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ShapeableImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The root must really be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ScoreExchangeItemLayoutBinding((LinearLayout) rootView, descTv, exchangeTv,
          imageIv, left, nameTv, right);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
