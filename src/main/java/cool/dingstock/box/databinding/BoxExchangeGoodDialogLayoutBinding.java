/*
 * Binds a dialog laid out in a LinearLayout that embeds an included good-item layout plus cancel,
 * exchange, name and title labels. bind resolves the included block first and wraps it in its own
 * BagGoodItemBinding. It then checks the four labels, and only a complete set produces the
 * binding. The nested binding is kept as a field, so the item's inner views are reached through
 * goodBinding rather than directly.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxExchangeGoodDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BagGoodItemBinding goodBinding;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  private BoxExchangeGoodDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BagGoodItemBinding goodBinding, @NonNull TextView cancelText,
      @NonNull TextView exchangeText, @NonNull TextView nameText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.goodBinding = goodBinding;
    this.cancelText = cancelText;
    this.exchangeText = exchangeText;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxExchangeGoodDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxExchangeGoodDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. addView runs only for attachToParent true
    // and needs parent non-null then.
    View root = inflater.inflate(R.layout.box_exchange_good_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxExchangeGoodDialogLayoutBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_good;
      // The included layout is fetched as a plain View, because its typed children are resolved by
      // the nested binding rather than here.
      View layoutGood = ViewBindings.findChildViewById(rootView, id);
      if (layoutGood == null) {
        break missingId;
      }
      // Delegating to BagGoodItemBinding.bind means the included block is validated by that class.
      // Any exception it throws propagates at once, before tv_cancel and the later labels are
      // examined.
      BagGoodItemBinding goodBinding = BagGoodItemBinding.bind(layoutGood);

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BoxExchangeGoodDialogLayoutBinding((LinearLayout) rootView, goodBinding,
          cancelText, exchangeText, nameText, titleText);
    }
    // Only the dialog's own ids can be named here, since the nested bind call handles its own
    // failures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
