/*
 * Binds a payment type layout: a LinearLayout root with an Alipay icon and row and a WeChat Pay
 * icon and row. Both inflate overloads build the tree and pass it to bind, which looks up the four
 * children by id in order. It throws naming the first absent one, so a returned binding never
 * holds a null view.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class VipCenterPayTypeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView aliPayIcon;

  /**
   * The row around the icon; ali_pay_iv is looked up first, so a layout missing both reports
   * ali_pay_iv.
   */
  @NonNull
  public final LinearLayout aliPayLayer;

  @NonNull
  public final ImageView wechatPayIcon;

  @NonNull
  public final LinearLayout wechatPayLayer;

  public VipCenterPayTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aliPayIcon, @NonNull LinearLayout aliPayLayer,
      @NonNull ImageView wechatPayIcon, @NonNull LinearLayout wechatPayLayer) {
    this.rootView = rootView;
    this.aliPayIcon = aliPayIcon;
    this.aliPayLayer = aliPayLayer;
    this.wechatPayIcon = wechatPayIcon;
    this.wechatPayLayer = wechatPayLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCenterPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below; inflating with attach set to false keeps the parent only
    // for layout params, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_center_pay_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterPayTypeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ali_pay_iv;
      ImageView aliPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (aliPayIcon == null) {
        break missingId;
      }

      id = R.id.ali_pay_layer;
      LinearLayout aliPayLayer = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayer == null) {
        break missingId;
      }

      id = R.id.wechat_pay_iv;
      ImageView wechatPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayIcon == null) {
        break missingId;
      }

      // This is the last required child; once it is found the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      id = R.id.wechat_pay_layer;
      LinearLayout wechatPayLayer = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayLayer == null) {
        break missingId;
      }

      return new VipCenterPayTypeLayoutBinding((LinearLayout) rootView, aliPayIcon, aliPayLayer,
          wechatPayIcon, wechatPayLayer);
    }
    // Only a break reaches here, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
