/*
 * Gives typed access to the box_open_item layout: an image, a message LinearLayout and three
 * TextViews under a ConstraintLayout root, which is also exposed as containerLayout. inflate
 * creates the hierarchy and bind fills the fields, throwing on the first child it cannot find. An
 * instance is therefore only built with every view present.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;

public final class BoxOpenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView goodNameText;

  @NonNull
  public final TextView logoText;

  private BoxOpenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull LinearLayout msgLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView countText,
      @NonNull TextView goodNameText, @NonNull TextView logoText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.msgLayout = msgLayout;
    this.containerLayout = containerLayout;
    this.countText = countText;
    this.goodNameText = goodNameText;
    this.logoText = logoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxOpenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxOpenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params because attach is false. addView then
    // attaches the root if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.box_open_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxOpenItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is iv_img, ll_msg, tv_good_count, tv_good_name, tv_logo. id is updated before
      // each lookup, so the thrown message names whichever child is missing first.
      id = R.id.iv_img;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      // containerLayout is the root itself, taken by cast, so it needs no null check; id stays at
      // ll_msg until the next lookup reassigns it.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_good_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView goodNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodNameText == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      // rootView and containerLayout receive the same object, so getRoot() and containerLayout
      // refer to one view.
      return new BoxOpenItemBinding((ConstraintLayout) rootView, imageView, msgLayout,
          containerLayout, countText, goodNameText, logoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
