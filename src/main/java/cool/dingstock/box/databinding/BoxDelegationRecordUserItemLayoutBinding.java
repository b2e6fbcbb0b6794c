/*
 * Binds a user row in a ConstraintLayout: a shaped avatar image and three text labels. Inflation
 * and direct binding both go through bind, which finds the avatar, buy, name and sku views in that
 * order. bind builds the binding only when all four exist, otherwise it reports the first absent
 * id.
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

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.box.R;

public final class BoxDelegationRecordUserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView skuText;

  private BoxDelegationRecordUserItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView buyText, @NonNull TextView nameText,
      @NonNull TextView skuText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buyText = buyText;
    this.nameText = nameText;
    this.skuText = skuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxDelegationRecordUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxDelegationRecordUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here. Attaching waits for the attachToParent
    // check, so inflate(inflater) yields a detached view with default params.
    View root = inflater.inflate(R.layout.box_delegation_record_user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxDelegationRecordUserItemLayoutBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      // ShapeableImageView comes from the Material components library. A plain ImageView under
      // avatar_iv would fail this assignment with ClassCastException.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buy_tv;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // sku_tv is checked last, so a layout missing only this label passes three lookups before
      // failing.
      id = R.id.sku_tv;
      TextView skuText = ViewBindings.findChildViewById(rootView, id);
      if (skuText == null) {
        break missingId;
      }

      return new BoxDelegationRecordUserItemLayoutBinding((ConstraintLayout) rootView, avatar,
          buyText, nameText, skuText);
    }
    // For a layout lacking buy_tv and sku_tv, id was last set to buy_tv, so the message names
    // buy_tv alone. Fixing it and binding again would then surface sku_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
