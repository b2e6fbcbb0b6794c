/*
 * Binds a VIP product layout whose LinearLayout root holds description, discount, price and title
 * TextViews plus a day VIP ImageView. inflate builds the tree from the layout resource and hands
 * it to bind, which resolves each child by id in a fixed order and throws on the first one that is
 * absent. The container field is not a separate child: it is the root itself, so rootView and
 * container refer to the same LinearLayout.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class UserViewLayoutVipProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ImageView dayVipIcon;

  /**
   * Same object as rootView; a change made through either field affects the one root view.
   */
  @NonNull
  public final LinearLayout container;

  public UserViewLayoutVipProductBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView discount, @NonNull TextView price, @NonNull TextView productTitle,
      @NonNull ImageView dayVipIcon, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.desc = desc;
    this.discount = discount;
    this.price = price;
    this.productTitle = productTitle;
    this.dayVipIcon = dayVipIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewLayoutVipProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewLayoutVipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_view_layout_vip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViewLayoutVipProductBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // If tv_desc is present but tv_discount is missing, the block exits at that check and the
    // error names tv_discount; later ids are never searched.
    missingId: {
      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.view_day_vip;
      // The result of findChildViewById is typed by this assignment, so a view with this id that
      // is not an ImageView throws ClassCastException here.
      ImageView dayVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayVipIcon == null) {
        break missingId;
      }

      // Only a cast, no lookup: a root that is not a LinearLayout throws ClassCastException here,
      // after all five children were found.
      LinearLayout container = (LinearLayout) rootView;

      return new UserViewLayoutVipProductBinding((LinearLayout) rootView, desc, discount, price,
          productTitle, dayVipIcon, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
