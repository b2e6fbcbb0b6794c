/*
 * Binds the box_item_detail_type_good layout, whose ConstraintLayout root holds a background
 * ShapeableImageView and two TextViews. The root is also exposed through the public field root, so
 * getRoot and root return the same object. bind looks up the three children by ID, throws naming
 * the first one missing, and builds the holder once all are found; both inflate overloads end
 * there.
 */
package cool.dingstock.box.databinding;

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

import cool.dingstock.box.R;

public final class BoxItemDetailTypeGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBg;

  /**
   * This is the same object as rootView; bind sets it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvProb;

  @NonNull
  public final TextView tvTitle;

  private BoxItemDetailTypeGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBg, @NonNull ConstraintLayout root, @NonNull TextView tvProb,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.root = root;
    this.tvProb = tvProb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemDetailTypeGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemDetailTypeGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_item_detail_type_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemDetailTypeGoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById looks only
      // below the given view and would never find the root itself. The cast happens between
      // lookups, so a wrong root type throws ClassCastException before tv_prob is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_prob;
      TextView tvProb = ViewBindings.findChildViewById(rootView, id);
      if (tvProb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BoxItemDetailTypeGoodBinding((ConstraintLayout) rootView, ivBg, root, tvProb,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
