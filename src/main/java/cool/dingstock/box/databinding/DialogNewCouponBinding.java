/*
 * Binds the dialog_new_coupon layout, a ConstraintLayout root with eight required children: two
 * image views and six text views. inflate creates the tree and hands it to bind, and bind can also
 * wrap an existing view. Both routes run the same lookups in the same order. The holder exists
 * only once all eight are found, and the first missing id stops binding with a
 * NullPointerException that names it.
 */
package cool.dingstock.box.databinding;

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

import cool.dingstock.box.R;

public final class DialogNewCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView conditionText;

  /**
   * confirm_btn is bound as an ImageView, so a layout element under that id that is not an
   * ImageView fails with a ClassCastException in bind.
   */
  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView unitText;

  /**
   * The constructor is private, so a holder only comes out of bind after all eight lookups
   * succeed.
   */
  private DialogNewCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull TextView conditionText,
      @NonNull ImageView confirmButton, @NonNull TextView countText,
      @NonNull TextView deadlineText, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.background = background;
    this.conditionText = conditionText;
    this.confirmButton = confirmButton;
    this.countText = countText;
    this.deadlineText = deadlineText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and parent only lends layout parameters. Adding happens
    // just when attachToParent is true, and that path calls addView on parent, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_new_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewCouponBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name a missing one.
    int id;
    // Lookups run bg, condition_tv, confirm_btn, count_tv, deadline_tv, name_tv, price_tv,
    // unit_tv. If only price_tv and unit_tv are absent, the first six succeed and the message
    // names price_tv.
    missingId: {
      id = R.id.bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.condition_tv;
      TextView conditionText = ViewBindings.findChildViewById(rootView, id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.deadline_tv;
      TextView deadlineText = ViewBindings.findChildViewById(rootView, id);
      if (deadlineText == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      return new DialogNewCouponBinding((ConstraintLayout) rootView, background, conditionText,
          confirmButton, countText, deadlineText, nameText, priceText, unitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
