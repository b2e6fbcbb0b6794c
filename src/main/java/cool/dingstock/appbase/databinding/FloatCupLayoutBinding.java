/*
 * Binds the float_cup_layout layout, whose root is a ConstraintLayout holding an ImageView and a
 * PAGView from the libpag library. bind resolves the two children by id and also exposes the root
 * a second time as getRoot_. As a result, rootView and getRoot_ always refer to the same object.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

import org.libpag.PAGView;

public final class FloatCupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout getRoot_;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final PAGView pagView;

  public FloatCupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout getRoot_, @NonNull ImageView iv, @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.getRoot_ = getRoot_;
    this.iv = iv;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatCupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatCupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_cup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatCupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that could not be found.
    int id;
    missingId: {
      // getRoot_ is the root view itself, cast rather than looked up, so it can never be missing.
      // Only a root that is not a ConstraintLayout makes this line fail, with ClassCastException.
      ConstraintLayout getRoot_ = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Reached only after the iv lookup succeeded, so if both ids are absent the message names
      // iv.
      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      return new FloatCupLayoutBinding((ConstraintLayout) rootView, getRoot_, iv, pagView);
    }
    // Only reached via break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
