/*
 * Binds the circle_view_deal_type layout: a LinearLayout root holding the ask_to_buy and sell
 * layers, each found along with its check image. bind resolves the four views in a fixed order and
 * throws, naming the first missing one. Both inflate overloads end in bind, so a result is either
 * built with all four views or never built.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.find.R;

public final class CircleViewDealTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView askToBuyCheckIv;

  @NonNull
  public final LinearLayout askToBuyLayer;

  @NonNull
  public final ImageView sellCheckIv;

  @NonNull
  public final LinearLayout sellLayer;

  public CircleViewDealTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView askToBuyCheckIv, @NonNull LinearLayout askToBuyLayer,
      @NonNull ImageView sellCheckIv, @NonNull LinearLayout sellLayer) {
    this.rootView = rootView;
    this.askToBuyCheckIv = askToBuyCheckIv;
    this.askToBuyLayer = askToBuyLayer;
    this.sellCheckIv = sellCheckIv;
    this.sellLayer = sellLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleViewDealTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are ignored, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleViewDealTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflate, so the returned view is the root that bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.circle_view_deal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleViewDealTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
    int id;
    missingId: {
      // Example: if ask_to_buy_check_iv and ask_to_buy_layer exist but sell_check_iv does not, the
      // error names sell_check_iv even when sell_layer is missing too.
      id = R.id.ask_to_buy_check_iv;
      ImageView askToBuyCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (askToBuyCheckIv == null) {
        break missingId;
      }

      id = R.id.ask_to_buy_layer;
      LinearLayout askToBuyLayer = ViewBindings.findChildViewById(rootView, id);
      if (askToBuyLayer == null) {
        break missingId;
      }

      id = R.id.sell_check_iv;
      ImageView sellCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (sellCheckIv == null) {
        break missingId;
      }

      id = R.id.sell_layer;
      LinearLayout sellLayer = ViewBindings.findChildViewById(rootView, id);
      if (sellLayer == null) {
        break missingId;
      }

      return new CircleViewDealTypeBinding((LinearLayout) rootView, askToBuyCheckIv, askToBuyLayer,
          sellCheckIv, sellLayer);
    }
    // The id is resolved against the root's resources, so the message gives the entry name rather
    // than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
