/*
 * Binds the box_hand_interact_helper_layout layout, a ConstraintLayout root with five children, to
 * public fields. inflate parses the layout, optionally adds it to a parent, and calls bind. bind
 * looks up the five ids in a fixed order and builds the binding only when all of them are present.
 * The fields have type View, so bind accepts any view class at those ids, and a missing one raises
 * a NullPointerException that names its id.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxHandInteractHelperLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewArrowToLeft;

  @NonNull
  public final View viewArrowToRight;

  @NonNull
  public final View viewGotoGoodsHome;

  @NonNull
  public final View viewRotateToLeft;

  @NonNull
  public final View viewRotateToRight;

  private BoxHandInteractHelperLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewArrowToLeft, @NonNull View viewArrowToRight, @NonNull View viewGotoGoodsHome,
      @NonNull View viewRotateToLeft, @NonNull View viewRotateToRight) {
    this.rootView = rootView;
    this.viewArrowToLeft = viewArrowToLeft;
    this.viewArrowToRight = viewArrowToRight;
    this.viewGotoGoodsHome = viewGotoGoodsHome;
    this.viewRotateToLeft = viewRotateToLeft;
    this.viewRotateToRight = viewRotateToRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxHandInteractHelperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxHandInteractHelperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root. With attachToParent true, the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.box_hand_interact_helper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxHandInteractHelperLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. For example, if both arrow views are
    // found but view_goto_goods_home is absent, the error reports view_goto_goods_home and the
    // later ids are never checked.
    missingId: {
      id = R.id.view_arrow_to_left;
      View viewArrowToLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewArrowToLeft == null) {
        break missingId;
      }

      id = R.id.view_arrow_to_right;
      View viewArrowToRight = ViewBindings.findChildViewById(rootView, id);
      if (viewArrowToRight == null) {
        break missingId;
      }

      id = R.id.view_goto_goods_home;
      View viewGotoGoodsHome = ViewBindings.findChildViewById(rootView, id);
      if (viewGotoGoodsHome == null) {
        break missingId;
      }

      id = R.id.view_rotate_to_left;
      View viewRotateToLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewRotateToLeft == null) {
        break missingId;
      }

      id = R.id.view_rotate_to_right;
      View viewRotateToRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRotateToRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new BoxHandInteractHelperLayoutBinding((ConstraintLayout) rootView, viewArrowToLeft,
          viewArrowToRight, viewGotoGoodsHome, viewRotateToLeft, viewRotateToRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
