/*
 * Binds the R.layout.activity_box_detail tree to 23 typed fields alongside its ConstraintLayout
 * root. inflate builds the tree and passes it to bind, which can also be called on a tree inflated
 * elsewhere. bind looks up 22 ids in a fixed order and takes one field, rootLayout, from the root
 * itself. Any missing id stops bind with an exception naming that id, so every field of a returned
 * binding is non-null. The fields are final and are assigned once in the private constructor.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.widget.CommonEmptyView;
import cool.dingstock.box.R;

public final class ActivityBoxDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. The constructor receives this same object twice: here, and as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView boxDetailEmptyView;

  @NonNull
  public final ImageView boxIv;

  @NonNull
  public final TextView contentTitleTv;

  @NonNull
  public final LinearLayout couponBubble;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llExchangeNow;

  @NonNull
  public final TextView openBoxTv;

  @NonNull
  public final LinearLayoutCompat openLayer;

  @NonNull
  public final TextView openRightDescTv;

  /**
   * Not looked up: bind casts the root view itself to ConstraintLayout, so for any bound instance
   * rootLayout and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final NestedScrollView scrollParent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Typed ConstraintLayout here, so R.id.title_bar in this layout must be a ConstraintLayout. The
   * cashier binding types the same id as TitleBar, and each cast applies only to its own layout.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies each argument into its field without checks. The order must match the call at the end
   * of bind, because many parameters share the TextView, LinearLayout or ConstraintLayout types
   * and a swap would still compile.
   */
  private ActivityBoxDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView boxDetailEmptyView, @NonNull ImageView boxIv,
      @NonNull TextView contentTitleTv, @NonNull LinearLayout couponBubble,
      @NonNull TextView discountPriceTv, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutHeader, @NonNull TextView line, @NonNull LinearLayout llData,
      @NonNull LinearLayout llExchangeNow, @NonNull TextView openBoxTv,
      @NonNull LinearLayoutCompat openLayer, @NonNull TextView openRightDescTv,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rv, @NonNull RecyclerView rvType,
      @NonNull NestedScrollView scrollParent, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvHint, @NonNull TextView tvLeftTime,
      @NonNull TextView tvRule, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.boxDetailEmptyView = boxDetailEmptyView;
    this.boxIv = boxIv;
    this.contentTitleTv = contentTitleTv;
    this.couponBubble = couponBubble;
    this.discountPriceTv = discountPriceTv;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.line = line;
    this.llData = llData;
    this.llExchangeNow = llExchangeNow;
    this.openBoxTv = openBoxTv;
    this.openLayer = openLayer;
    this.openRightDescTv = openRightDescTv;
    this.rootLayout = rootLayout;
    this.rv = rv;
    this.rvType = rvType;
    this.scrollParent = scrollParent;
    this.srlRefresh = srlRefresh;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.tvLeftTime = tvLeftTime;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root rather than the parent; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_box_detail, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout. It is cast once partway through for rootLayout and
   * again at the end for the root field.
   */
  @NonNull
  public static ActivityBoxDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the first
    // absent view and skips the lookups after it. Example: if the first twelve succeed and
    // R.id.open_right_desc_tv is absent, the block exits with id equal to that id and never
    // reaches rootLayout.
    missingId: {
      id = R.id.box_detail_empty_view;
      // findChildViewById searches below rootView, returns null when nothing has the id, and casts
      // its result to the declared type.
      CommonEmptyView boxDetailEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (boxDetailEmptyView == null) {
        break missingId;
      }

      id = R.id.box_iv;
      ImageView boxIv = ViewBindings.findChildViewById(rootView, id);
      if (boxIv == null) {
        break missingId;
      }

      id = R.id.content_title_tv;
      TextView contentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleTv == null) {
        break missingId;
      }

      id = R.id.coupon_bubble;
      LinearLayout couponBubble = ViewBindings.findChildViewById(rootView, id);
      if (couponBubble == null) {
        break missingId;
      }

      id = R.id.discount_price_tv;
      TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_exchange_now;
      LinearLayout llExchangeNow = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeNow == null) {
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

      // The root needs no lookup and cannot be missing. If it is not a ConstraintLayout, this cast
      // throws ClassCastException before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.scroll_parent;
      NestedScrollView scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 22 lookups passed. rootView enters the call twice: as the root
      // field, and again through rootLayout.
      return new ActivityBoxDetailBinding((ConstraintLayout) rootView, boxDetailEmptyView, boxIv,
          contentTitleTv, couponBubble, discountPriceTv, ivBack, layoutHeader, line, llData,
          llExchangeNow, openBoxTv, openLayer, openRightDescTv, rootLayout, rv, rvType, scrollParent,
          srlRefresh, titleBar, tvHint, tvLeftTime, tvRule, tvTitle);
    }
    // Gives the full package:id/entry name, for example ending in :id/open_right_desc_tv in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; callers of inflate see this type too, since inflate ends in
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
