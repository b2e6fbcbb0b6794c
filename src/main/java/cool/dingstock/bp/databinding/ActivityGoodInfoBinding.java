/*
 * Wraps the inflated activity_good_info layout. It holds the root LinearLayout plus forty child
 * views, among them a TitleBar, a RecyclerView, a ShapeableImageView and many TextViews and layout
 * containers. Callers use inflate, which builds the tree and passes it to bind, or call bind on a
 * tree that already exists. bind resolves every child id in a fixed sequence and stops at the
 * first one that is missing, throwing with that id's resource name, so a returned instance always
 * has every field set. The fields are final and assigned once, so the binding is a read-only set
 * of references with no state of its own.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.bp.R;

public final class ActivityGoodInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind fills it by casting the view it
   * is given, so that view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addHintTv;

  @NonNull
  public final TextView couponTv;

  /**
   * couponsLayer, receiveCouponsLayer and the four ll fields are LinearLayoutCompat, while
   * descLine, inventoryAllLayer, layoutGoodDesc and mRootView are platform LinearLayout; each
   * field's type fixes which class the matching layout entry may use.
   */
  @NonNull
  public final LinearLayoutCompat couponsLayer;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final LinearLayout descLine;

  @NonNull
  public final FrameLayout flTimeDeadline;

  @NonNull
  public final LinearLayout inventoryAllLayer;

  /**
   * inventoryLayer is a FrameLayout while inventoryAllLayer is a LinearLayout, so the two entries
   * cannot trade classes in the layout without bind failing.
   */
  @NonNull
  public final FrameLayout inventoryLayer;

  /**
   * The only RecyclerView here; the binding sets neither an adapter nor a layout manager, so the
   * owner must attach both before any items can appear.
   */
  @NonNull
  public final RecyclerView inventoryRv;

  @NonNull
  public final TextView inventoryTitle;

  @NonNull
  public final LinearLayout layoutGoodDesc;

  /**
   * line1 and line2 are held as plain View, so the binding assumes nothing type-specific about
   * them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayoutCompat llEndOrder;

  @NonNull
  public final LinearLayoutCompat llStartOrder;

  @NonNull
  public final LinearLayoutCompat llStartTake;

  @NonNull
  public final LinearLayoutCompat llTimeDeadline;

  /**
   * mRootView is a child found by the m_root_view id and is a different view from rootView, the
   * top-level view of the layout; code that changes the tree must not mix the two up.
   */
  @NonNull
  public final LinearLayout mRootView;

  @NonNull
  public final TextView originalPriceTv;

  @NonNull
  public final LinearLayoutCompat receiveCouponsLayer;

  /**
   * Typed as ShapeableImageView, so the riv_goods_cover entry must be that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView rivGoodsCover;

  @NonNull
  public final TextView skuQuantityTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView storeTypeTv;

  /**
   * TitleBar comes from the cool.dingstock.appbase.widget package rather than the platform, and
   * the title_bar entry must be that class or a subclass.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * The binding attaches no listeners to the amount views or to any other view; all interaction is
   * wired by whoever owns the binding.
   */
  @NonNull
  public final TextView tvAmountAdd;

  @NonNull
  public final TextView tvAmountNumber;

  @NonNull
  public final TextView tvAmountReduce;

  @NonNull
  public final TextView tvEndOrder;

  @NonNull
  public final TextView tvEndOrderDate;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvQueryStrategy;

  @NonNull
  public final TextView tvStartOrder;

  @NonNull
  public final TextView tvStartOrderDate;

  @NonNull
  public final TextView tvStartTake;

  @NonNull
  public final TextView tvStartTakeDate;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final TextView tvTips;

  /**
   * Assigns the forty-one views in the order they are listed. The argument order in bind must
   * match this parameter list exactly; because many neighbouring parameters share the TextView
   * type, a swapped argument would still compile and would quietly bind the wrong view.
   */
  public ActivityGoodInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView addHintTv,
      @NonNull TextView couponTv, @NonNull LinearLayoutCompat couponsLayer, @NonNull TextView dataTv,
      @NonNull LinearLayout descLine, @NonNull FrameLayout flTimeDeadline,
      @NonNull LinearLayout inventoryAllLayer, @NonNull FrameLayout inventoryLayer,
      @NonNull RecyclerView inventoryRv, @NonNull TextView inventoryTitle,
      @NonNull LinearLayout layoutGoodDesc, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayoutCompat llEndOrder, @NonNull LinearLayoutCompat llStartOrder,
      @NonNull LinearLayoutCompat llStartTake, @NonNull LinearLayoutCompat llTimeDeadline,
      @NonNull LinearLayout mRootView, @NonNull TextView originalPriceTv,
      @NonNull LinearLayoutCompat receiveCouponsLayer, @NonNull ShapeableImageView rivGoodsCover,
      @NonNull TextView skuQuantityTv, @NonNull TextView startTimeTv, @NonNull TextView storeTypeTv,
      @NonNull TitleBar titleBar, @NonNull TextView tvAmountAdd, @NonNull TextView tvAmountNumber,
      @NonNull TextView tvAmountReduce, @NonNull TextView tvEndOrder,
      @NonNull TextView tvEndOrderDate, @NonNull TextView tvGoodsDetail,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvQueryStrategy, @NonNull TextView tvStartOrder,
      @NonNull TextView tvStartOrderDate, @NonNull TextView tvStartTake,
      @NonNull TextView tvStartTakeDate, @NonNull TextView tvTiming, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.addHintTv = addHintTv;
    this.couponTv = couponTv;
    this.couponsLayer = couponsLayer;
    this.dataTv = dataTv;
    this.descLine = descLine;
    this.flTimeDeadline = flTimeDeadline;
    this.inventoryAllLayer = inventoryAllLayer;
    this.inventoryLayer = inventoryLayer;
    this.inventoryRv = inventoryRv;
    this.inventoryTitle = inventoryTitle;
    this.layoutGoodDesc = layoutGoodDesc;
    this.line1 = line1;
    this.line2 = line2;
    this.llEndOrder = llEndOrder;
    this.llStartOrder = llStartOrder;
    this.llStartTake = llStartTake;
    this.llTimeDeadline = llTimeDeadline;
    this.mRootView = mRootView;
    this.originalPriceTv = originalPriceTv;
    this.receiveCouponsLayer = receiveCouponsLayer;
    this.rivGoodsCover = rivGoodsCover;
    this.skuQuantityTv = skuQuantityTv;
    this.startTimeTv = startTimeTv;
    this.storeTypeTv = storeTypeTv;
    this.titleBar = titleBar;
    this.tvAmountAdd = tvAmountAdd;
    this.tvAmountNumber = tvAmountNumber;
    this.tvAmountReduce = tvAmountReduce;
    this.tvEndOrder = tvEndOrder;
    this.tvEndOrderDate = tvEndOrderDate;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvQueryStrategy = tvQueryStrategy;
    this.tvStartOrder = tvStartOrder;
    this.tvStartOrderDate = tvStartOrderDate;
    this.tvStartTake = tvStartTake;
    this.tvStartTakeDate = tvStartTakeDate;
    this.tvTiming = tvTiming;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the inflater returns the layout's own root rather than
    // parent, which is the view bind must cast; parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_good_info, parent, false);
    // Attaching is done by hand here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, past the constructor call, to the throw
    // below, with id left at the failing entry. For example, if the first five ids resolve but
    // fl_time_deadline does not, the block exits with id equal to R.id.fl_time_deadline, and
    // the message names that id.
    missingId: {
      id = R.id.add_hint_tv;
      TextView addHintTv = ViewBindings.findChildViewById(rootView, id);
      if (addHintTv == null) {
        break missingId;
      }

      id = R.id.coupon_tv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.coupons_layer;
      LinearLayoutCompat couponsLayer = ViewBindings.findChildViewById(rootView, id);
      if (couponsLayer == null) {
        break missingId;
      }

      id = R.id.data_tv;
      TextView dataTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.desc_line;
      LinearLayout descLine = ViewBindings.findChildViewById(rootView, id);
      if (descLine == null) {
        break missingId;
      }

      id = R.id.fl_time_deadline;
      FrameLayout flTimeDeadline = ViewBindings.findChildViewById(rootView, id);
      if (flTimeDeadline == null) {
        break missingId;
      }

      id = R.id.inventory_all_layer;
      LinearLayout inventoryAllLayer = ViewBindings.findChildViewById(rootView, id);
      if (inventoryAllLayer == null) {
        break missingId;
      }

      id = R.id.inventory_layer;
      FrameLayout inventoryLayer = ViewBindings.findChildViewById(rootView, id);
      if (inventoryLayer == null) {
        break missingId;
      }

      // The lookups follow alphabetical order of the id names, so when several views are absent,
      // the error reports only the one whose name sorts first.
      id = R.id.inventory_rv;
      RecyclerView inventoryRv = ViewBindings.findChildViewById(rootView, id);
      if (inventoryRv == null) {
        break missingId;
      }

      id = R.id.inventory_title;
      TextView inventoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (inventoryTitle == null) {
        break missingId;
      }

      id = R.id.layout_good_desc;
      LinearLayout layoutGoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodDesc == null) {
        break missingId;
      }

      // Because line1 and line2 are plain View, these two lookups can fail only when the id is
      // absent, never because of a type mismatch.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_end_order;
      LinearLayoutCompat llEndOrder = ViewBindings.findChildViewById(rootView, id);
      if (llEndOrder == null) {
        break missingId;
      }

      id = R.id.ll_start_order;
      LinearLayoutCompat llStartOrder = ViewBindings.findChildViewById(rootView, id);
      if (llStartOrder == null) {
        break missingId;
      }

      id = R.id.ll_start_take;
      LinearLayoutCompat llStartTake = ViewBindings.findChildViewById(rootView, id);
      if (llStartTake == null) {
        break missingId;
      }

      id = R.id.ll_time_deadline;
      LinearLayoutCompat llTimeDeadline = ViewBindings.findChildViewById(rootView, id);
      if (llTimeDeadline == null) {
        break missingId;
      }

      // Found beneath rootView like every other child and kept separate from the rootView field.
      id = R.id.m_root_view;
      LinearLayout mRootView = ViewBindings.findChildViewById(rootView, id);
      if (mRootView == null) {
        break missingId;
      }

      id = R.id.original_price_tv;
      TextView originalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.receive_coupons_layer;
      LinearLayoutCompat receiveCouponsLayer = ViewBindings.findChildViewById(rootView, id);
      if (receiveCouponsLayer == null) {
        break missingId;
      }

      // Assigning to ShapeableImageView adds a cast, so a view of another class under this id
      // throws ClassCastException here instead of breaking out to the missing-view message.
      id = R.id.riv_goods_cover;
      ShapeableImageView rivGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (rivGoodsCover == null) {
        break missingId;
      }

      id = R.id.sku_quantity_tv;
      TextView skuQuantityTv = ViewBindings.findChildViewById(rootView, id);
      if (skuQuantityTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.store_type_tv;
      TextView storeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (storeTypeTv == null) {
        break missingId;
      }

      // The same cast rule applies here: a view under title_bar that is not a TitleBar throws
      // ClassCastException rather than the missing-view error.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_amount_add;
      TextView tvAmountAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAdd == null) {
        break missingId;
      }

      id = R.id.tv_amount_number;
      TextView tvAmountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountNumber == null) {
        break missingId;
      }

      id = R.id.tv_amount_reduce;
      TextView tvAmountReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountReduce == null) {
        break missingId;
      }

      id = R.id.tv_end_order;
      TextView tvEndOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOrder == null) {
        break missingId;
      }

      id = R.id.tv_end_order_date;
      TextView tvEndOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail;
      TextView tvGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetail == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_query_strategy;
      TextView tvQueryStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryStrategy == null) {
        break missingId;
      }

      id = R.id.tv_start_order;
      TextView tvStartOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOrder == null) {
        break missingId;
      }

      id = R.id.tv_start_order_date;
      TextView tvStartOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_start_take;
      TextView tvStartTake = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTake == null) {
        break missingId;
      }

      id = R.id.tv_start_take_date;
      TextView tvStartTakeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTakeDate == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      // Last of the forty lookups; once it passes, every local used below is non-null.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeed; the LinearLayout cast throws
      // ClassCastException if the root given to bind is of another type.
      return new ActivityGoodInfoBinding((LinearLayout) rootView, addHintTv, couponTv,
          couponsLayer, dataTv, descLine, flTimeDeadline, inventoryAllLayer, inventoryLayer,
          inventoryRv, inventoryTitle, layoutGoodDesc, line1, line2, llEndOrder, llStartOrder,
          llStartTake, llTimeDeadline, mRootView, originalPriceTv, receiveCouponsLayer,
          rivGoodsCover, skuQuantityTv, startTimeTv, storeTypeTv, titleBar, tvAmountAdd,
          tvAmountNumber, tvAmountReduce, tvEndOrder, tvEndOrderDate, tvGoodsDetail, tvGoodsPrice,
          tvGoodsTitle, tvQueryStrategy, tvStartOrder, tvStartOrderDate, tvStartTake,
          tvStartTakeDate, tvTiming, tvTips);
    }
    // Runs only after a break; getResourceName maps the integer id to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers can tell it apart from other
    // null errors only by the message that carries the id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
