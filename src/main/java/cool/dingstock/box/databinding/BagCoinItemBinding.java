/*
 * Binds the bag_coin_item layout, a ConstraintLayout row with an image, a name, a date and a money
 * text. inflate creates the row, optionally attaches it to a parent, and hands it to bind. bind
 * resolves the four children by ID and stops at the first one missing, throwing a
 * NullPointerException with that ID's resource name.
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
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;

public final class BagCoinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image is a RoundImageView from the imagepicker module, so the layout must declare exactly
   * that class under iv_img. Otherwise the typed lookup fails with a ClassCastException.
   */
  @NonNull
  public final RoundImageView ivImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private BagCoinItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivImg,
      @NonNull TextView tvDate, @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes bind always see the
    // row's own root, never the parent.
    View root = inflater.inflate(R.layout.bag_coin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagCoinItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_img, tv_date, tv_money, tv_name. The error reports only the
    // first missing one, even if several are absent.
    missingId: {
      id = R.id.iv_img;
      RoundImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting here requires the layout's outermost element to be a ConstraintLayout. getRoot()
      // returns this same view.
      return new BagCoinItemBinding((ConstraintLayout) rootView, ivImg, tvDate, tvMoney, tvName);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
