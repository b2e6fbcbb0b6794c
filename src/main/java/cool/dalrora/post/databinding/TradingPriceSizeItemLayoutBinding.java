/*
 * Binds a trading_price_size_item_layout tree to typed fields for its LinearLayoutCompat root and
 * two TextViews. Either inflate overload inflates detached, optionally adds the root to the
 * parent, and hands it to bind. bind looks up both children and throws if either is absent, so the
 * constructor is reached only once every view has been found.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.post.R;

public final class TradingPriceSizeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sizeTv;

  public TradingPriceSizeItemLayoutBinding(@NonNull LinearLayoutCompat root,
      @NonNull TextView priceTv, @NonNull TextView sizeTv) {
    this.root = root;
    this.priceTv = priceTv;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static TradingPriceSizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the inflater is always told not to
   * attach and addView is then called on parent directly.
   */
  @NonNull
  public static TradingPriceSizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trading_price_size_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradingPriceSizeItemLayoutBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // Checks run in field order, price_tv before size_tv. Example: if both are absent, the first
    // break leaves id at R.id.price_tv, so the message names price_tv.
    missingId: {
      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      return new TradingPriceSizeItemLayoutBinding((LinearLayoutCompat) rootView, priceTv, sizeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
