/*
 * Wraps the box_shop_goods_details_icon_interval_item_layout layout, a LinearLayoutCompat root
 * with one child View found by the ID line. inflate creates the view, and bind checks that this
 * child exists. bind returns a binding with both references or throws if the child is absent.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxShopGoodsDetailsIconIntervalItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View lineView;

  private BoxShopGoodsDetailsIconIntervalItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxShopGoodsDetailsIconIntervalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxShopGoodsDetailsIconIntervalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; addView attaches
    // separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.box_shop_goods_details_icon_interval_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxShopGoodsDetailsIconIntervalItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; another root type throws
      // ClassCastException here.
      return new BoxShopGoodsDetailsIconIntervalItemLayoutBinding(
          (LinearLayoutCompat) rootView, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
