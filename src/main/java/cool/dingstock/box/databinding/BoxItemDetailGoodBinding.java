/*
 * Binds the box_item_detail_good layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, a CardView, a ShapeableImageView, four TextViews and a plain View. Both
 * inflate overloads inflate the layout detached and pass its root to bind. bind searches for the
 * eight children by ID one after another and throws naming the first ID that cannot be found.
 * Otherwise it casts the root and stores every reference in final public fields.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;

public final class BoxItemDetailGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImgMsg;

  @NonNull
  public final CardView cvLabel;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  /**
   * viewBg is typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private BoxItemDetailGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImgMsg, @NonNull CardView cvLabel,
      @NonNull ShapeableImageView ivImg, @NonNull TextView tvLogo, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvType, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clImgMsg = clImgMsg;
    this.cvLabel = cvLabel;
    this.ivImg = ivImg;
    this.tvLogo = tvLogo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemDetailGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemDetailGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout root take the parent's layout parameters without
    // being attached, so inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.box_item_detail_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemDetailGoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break from any step leaves id naming
    // the missing view. For example, if only iv_img is absent, the first two lookups succeed and
    // the message names iv_img.
    missingId: {
      id = R.id.cl_img_msg;
      // findChildViewById searches below rootView, so clImgMsg may sit at any depth, and views
      // inside clImgMsg can also satisfy the later lookups.
      ConstraintLayout clImgMsg = ViewBindings.findChildViewById(rootView, id);
      if (clImgMsg == null) {
        break missingId;
      }

      id = R.id.cv_label;
      CardView cvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvLabel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new BoxItemDetailGoodBinding((ConstraintLayout) rootView, clImgMsg, cvLabel, ivImg,
          tvLogo, tvName, tvPrice, tvType, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
