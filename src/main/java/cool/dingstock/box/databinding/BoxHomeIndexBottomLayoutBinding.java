/*
 * Gives typed access to fifteen child views of the box_home_index_bottom_layout layout, whose root
 * is a LinearLayout. inflate builds the tree and hands the root to bind. bind finds each child
 * with ViewBindings.findChildViewById, which searches below the root but not the root itself, and
 * passes them all to the private constructor. Either every field is filled or bind throws, so
 * callers never see a partial binding.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.box.R;

public final class BoxHomeIndexBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bagTab;

  @NonNull
  public final RecyclerView boxListRv;

  @NonNull
  public final LinearLayoutCompat boxTab;

  @NonNull
  public final ConstraintLayout btnLayer;

  @NonNull
  public final LinearLayout couponBubble;

  @NonNull
  public final LinearLayoutCompat debrisTab;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TextView freeCountTv;

  @NonNull
  public final LinearLayoutCompat freeLayer;

  @NonNull
  public final LinearLayoutCompat labTab;

  /**
   * A TextView looked up by the id line; bind fails if that id is on a view of any other class.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView openBoxTv;

  @NonNull
  public final LinearLayoutCompat openLayer;

  @NonNull
  public final TextView openRightDescTv;

  @NonNull
  public final LinearLayoutCompat storeTab;

  /**
   * Only bind calls this, and the parameter order must match the call there. Seven parameters are
   * LinearLayoutCompat and five are TextView, so swapping two of the same type still compiles but
   * wires the wrong views.
   */
  private BoxHomeIndexBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bagTab, @NonNull RecyclerView boxListRv,
      @NonNull LinearLayoutCompat boxTab, @NonNull ConstraintLayout btnLayer,
      @NonNull LinearLayout couponBubble, @NonNull LinearLayoutCompat debrisTab,
      @NonNull TextView discountPriceTv, @NonNull TextView freeCountTv,
      @NonNull LinearLayoutCompat freeLayer, @NonNull LinearLayoutCompat labTab,
      @NonNull TextView line, @NonNull TextView openBoxTv, @NonNull LinearLayoutCompat openLayer,
      @NonNull TextView openRightDescTv, @NonNull LinearLayoutCompat storeTab) {
    this.rootView = rootView;
    this.bagTab = bagTab;
    this.boxListRv = boxListRv;
    this.boxTab = boxTab;
    this.btnLayer = btnLayer;
    this.couponBubble = couponBubble;
    this.debrisTab = debrisTab;
    this.discountPriceTv = discountPriceTv;
    this.freeCountTv = freeCountTv;
    this.freeLayer = freeLayer;
    this.labTab = labTab;
    this.line = line;
    this.openBoxTv = openBoxTv;
    this.openLayer = openLayer;
    this.openRightDescTv = openRightDescTv;
    this.storeTab = storeTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxHomeIndexBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params for the root, so its layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxHomeIndexBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflated root comes back instead of parent, and parent only
    // supplies layout params. The manual addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.box_home_index_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxHomeIndexBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the id of the first missing view.
    // Checks run in alphabetical id order, from bag_tab to store_tab, and later ids are not tried
    // after a miss.
    missingId: {
      id = R.id.bag_tab;
      LinearLayoutCompat bagTab = ViewBindings.findChildViewById(rootView, id);
      if (bagTab == null) {
        break missingId;
      }

      id = R.id.box_list_rv;
      RecyclerView boxListRv = ViewBindings.findChildViewById(rootView, id);
      if (boxListRv == null) {
        break missingId;
      }

      id = R.id.box_tab;
      LinearLayoutCompat boxTab = ViewBindings.findChildViewById(rootView, id);
      if (boxTab == null) {
        break missingId;
      }

      id = R.id.btn_layer;
      ConstraintLayout btnLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.coupon_bubble;
      LinearLayout couponBubble = ViewBindings.findChildViewById(rootView, id);
      if (couponBubble == null) {
        break missingId;
      }

      id = R.id.debris_tab;
      LinearLayoutCompat debrisTab = ViewBindings.findChildViewById(rootView, id);
      if (debrisTab == null) {
        break missingId;
      }

      id = R.id.discount_price_tv;
      TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.free_count_tv;
      TextView freeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (freeCountTv == null) {
        break missingId;
      }

      id = R.id.free_layer;
      LinearLayoutCompat freeLayer = ViewBindings.findChildViewById(rootView, id);
      if (freeLayer == null) {
        break missingId;
      }

      id = R.id.lab_tab;
      LinearLayoutCompat labTab = ViewBindings.findChildViewById(rootView, id);
      if (labTab == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.open_box_tv;
      TextView openBoxTv = ViewBindings.findChildViewById(rootView, id);
      if (openBoxTv == null) {
        break missingId;
      }

      id = R.id.open_layer;
      LinearLayoutCompat openLayer = ViewBindings.findChildViewById(rootView, id);
      if (openLayer == null) {
        break missingId;
      }

      id = R.id.open_right_desc_tv;
      TextView openRightDescTv = ViewBindings.findChildViewById(rootView, id);
      if (openRightDescTv == null) {
        break missingId;
      }

      id = R.id.store_tab;
      LinearLayoutCompat storeTab = ViewBindings.findChildViewById(rootView, id);
      if (storeTab == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every argument is non-null.
      return new BoxHomeIndexBottomLayoutBinding((LinearLayout) rootView, bagTab, boxListRv,
          boxTab, btnLayer, couponBubble, debrisTab, discountPriceTv, freeCountTv, freeLayer,
          labTab, line, openBoxTv, openLayer, openRightDescTv, storeTab);
    }
    // getResourceName turns the stored int into a readable name, so the exception text shows which
    // id was absent, such as package:id/coupon_bubble if that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
