/*
 * Wraps the item_goods layout: a ConstraintLayout root with a goods image, a code TextView and a
 * title TextView. Both inflate methods end in bind, which looks the three children up in order and
 * constructs the binding only when all exist. A missing child stops the lookup at once and throws
 * a NullPointerException carrying the resource name of the first absent id. The same three view
 * ids also appear in the larger transaction edit binding, but each binding resolves them
 * separately within its own tree.
 */
package cool.dingstock.find.databinding;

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

import cool.dingstock.find.R;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsCodeTv;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final TextView goodsTitleTv;

  /**
   * Stores the given views without lookups or checks, so a direct caller must pass views from one
   * tree.
   */
  public ItemGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goodsCodeTv,
      @NonNull ImageView goodsIv, @NonNull TextView goodsTitleTv) {
    this.rootView = rootView;
    this.goodsCodeTv = goodsCodeTv;
    this.goodsIv = goodsIv;
    this.goodsTitleTv = goodsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order code, image, title; when several are missing, the first in this
      // order is the one reported.
      id = R.id.goods_code_tv;
      TextView goodsCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCodeTv == null) {
        break missingId;
      }

      id = R.id.goods_iv;
      ImageView goodsIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.goods_title_tv;
      TextView goodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTv == null) {
        break missingId;
      }

      // Only reached after all three lookups; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemGoodsBinding((ConstraintLayout) rootView, goodsCodeTv, goodsIv, goodsTitleTv);
    }
    // Resolves the stored id to its resource name, so for example a missing goods_iv is reported
    // by name instead of by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
