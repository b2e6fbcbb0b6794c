/*
 * Binds the buy_box_dialog_btn_layout layout, whose ConstraintLayout root holds two text views
 * found under tips_tv and tv. inflate creates the view and passes it to bind. bind can also wrap a
 * view inflated elsewhere, and throws a NullPointerException naming the first of the two ids it
 * cannot find.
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

import cool.dingstock.box.R;

public final class BuyBoxDialogBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView text;

  private BuyBoxDialogBtnLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tipsText, @NonNull TextView text) {
    this.rootView = rootView;
    this.tipsText = tipsText;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyBoxDialogBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyBoxDialogBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only when attachToParent is true. That case
    // calls addView, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.buy_box_dialog_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyBoxDialogBtnLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name a missing one.
    int id;
    missingId: {
      id = R.id.tips_tv;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BuyBoxDialogBtnLayoutBinding((ConstraintLayout) rootView, tipsText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
