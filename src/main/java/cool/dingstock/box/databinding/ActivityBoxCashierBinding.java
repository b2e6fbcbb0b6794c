/*
 * Holds typed references to 24 views of the R.layout.activity_box_cashier tree, plus its root, so
 * callers read fields instead of repeating id lookups. Control enters through inflate, which
 * builds the tree and may add it to a parent, or through bind when a tree already exists, and both
 * paths end in bind. bind looks up every id in a fixed order. It then either passes all the found
 * views to the private constructor or throws on the first one that is absent, so a returned
 * instance never holds a null field. All fields are final and are set once.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.box.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityBoxCashierBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public view field below is non-null in any existing instance, because bind throws before
   * it reaches the constructor if a single lookup fails.
   */
  @NonNull
  public final ImageView aliPayIcon;

  @NonNull
  public final LinearLayoutCompat aliPayLayer;

  @NonNull
  public final ImageView aliPaySelIv;

  @NonNull
  public final LinearLayoutCompat amountLayer;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView debrisAmountTv;

  @NonNull
  public final TextView debrisNameTv;

  @NonNull
  public final LinearLayoutCompat debrisTitleLayer;

  @NonNull
  public final TextView dingCoinAmountTv;

  @NonNull
  public final LinearLayoutCompat dingCoinTitleLayer;

  @NonNull
  public final ConstraintLayout exchangeLayer;

  @NonNull
  public final FrameLayout exchangeTitleLayer;

  @NonNull
  public final TextView goodsChoseInfoTv;

  @NonNull
  public final ConstraintLayout goodsInfoLayer;

  @NonNull
  public final ShapeableImageView goodsIv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView payBtn;

  /**
   * Typed as TitleBar, so the view under R.id.title_bar in this layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayoutCompat wechatLayer;

  @NonNull
  public final ImageView wechatPayIcon;

  @NonNull
  public final ImageView wechatPaySelIv;

  /**
   * Copies each argument into its field without checks. The order must match the call at the end
   * of bind exactly: many parameters share a type, so a swap would still compile.
   */
  private ActivityBoxCashierBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView aliPayIcon, @NonNull LinearLayoutCompat aliPayLayer,
      @NonNull ImageView aliPaySelIv, @NonNull LinearLayoutCompat amountLayer,
      @NonNull TextView amountTitle, @NonNull TextView amountTv, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull TextView debrisAmountTv, @NonNull TextView debrisNameTv,
      @NonNull LinearLayoutCompat debrisTitleLayer, @NonNull TextView dingCoinAmountTv,
      @NonNull LinearLayoutCompat dingCoinTitleLayer, @NonNull ConstraintLayout exchangeLayer,
      @NonNull FrameLayout exchangeTitleLayer, @NonNull TextView goodsChoseInfoTv,
      @NonNull ConstraintLayout goodsInfoLayer, @NonNull ShapeableImageView goodsIv,
      @NonNull TextView goodsNameTv, @NonNull TextView payBtn, @NonNull TitleBar titleBar,
      @NonNull LinearLayoutCompat wechatLayer, @NonNull ImageView wechatPayIcon,
      @NonNull ImageView wechatPaySelIv) {
    this.rootView = rootView;
    this.aliPayIcon = aliPayIcon;
    this.aliPayLayer = aliPayLayer;
    this.aliPaySelIv = aliPaySelIv;
    this.amountLayer = amountLayer;
    this.amountTitle = amountTitle;
    this.amountTv = amountTv;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.debrisAmountTv = debrisAmountTv;
    this.debrisNameTv = debrisNameTv;
    this.debrisTitleLayer = debrisTitleLayer;
    this.dingCoinAmountTv = dingCoinAmountTv;
    this.dingCoinTitleLayer = dingCoinTitleLayer;
    this.exchangeLayer = exchangeLayer;
    this.exchangeTitleLayer = exchangeTitleLayer;
    this.goodsChoseInfoTv = goodsChoseInfoTv;
    this.goodsInfoLayer = goodsInfoLayer;
    this.goodsIv = goodsIv;
    this.goodsNameTv = goodsNameTv;
    this.payBtn = payBtn;
    this.titleBar = titleBar;
    this.wechatLayer = wechatLayer;
    this.wechatPayIcon = wechatPayIcon;
    this.wechatPaySelIv = wechatPaySelIv;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so the root comes back as
   * LinearLayoutCompat without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. With no parent, the layout
   * attributes of the root element produce no layout params.
   */
  @NonNull
  public static ActivityBoxCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent is used only to build
    // layout params, and inflate then returns the new root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_box_cashier, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also callable on its own for a tree inflated elsewhere. rootView must be a LinearLayoutCompat,
   * as the final cast requires.
   */
  @NonNull
  public static ActivityBoxCashierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that was
    // not found. Later lookups are skipped, and only the first absence in this order is reported.
    // Example: if the first two views exist but R.id.ali_pay_sel_iv does not, id holds
    // R.id.ali_pay_sel_iv when the block is left.
    missingId: {
      id = R.id.ali_pay_icon;
      // findChildViewById searches below rootView and returns null when no view has the id. Its
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-view path.
      ImageView aliPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (aliPayIcon == null) {
        break missingId;
      }

      id = R.id.ali_pay_layer;
      LinearLayoutCompat aliPayLayer = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayer == null) {
        break missingId;
      }

      id = R.id.ali_pay_sel_iv;
      ImageView aliPaySelIv = ViewBindings.findChildViewById(rootView, id);
      if (aliPaySelIv == null) {
        break missingId;
      }

      id = R.id.amount_layer;
      LinearLayoutCompat amountLayer = ViewBindings.findChildViewById(rootView, id);
      if (amountLayer == null) {
        break missingId;
      }

      id = R.id.amount_title;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.debris_amount_tv;
      TextView debrisAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (debrisAmountTv == null) {
        break missingId;
      }

      id = R.id.debris_name_tv;
      TextView debrisNameTv = ViewBindings.findChildViewById(rootView, id);
      if (debrisNameTv == null) {
        break missingId;
      }

      id = R.id.debris_title_layer;
      LinearLayoutCompat debrisTitleLayer = ViewBindings.findChildViewById(rootView, id);
      if (debrisTitleLayer == null) {
        break missingId;
      }

      id = R.id.ding_coin_amount_tv;
      TextView dingCoinAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (dingCoinAmountTv == null) {
        break missingId;
      }

      id = R.id.ding_coin_title_layer;
      LinearLayoutCompat dingCoinTitleLayer = ViewBindings.findChildViewById(rootView, id);
      if (dingCoinTitleLayer == null) {
        break missingId;
      }

      id = R.id.exchange_layer;
      ConstraintLayout exchangeLayer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLayer == null) {
        break missingId;
      }

      id = R.id.exchange_title_layer;
      FrameLayout exchangeTitleLayer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTitleLayer == null) {
        break missingId;
      }

      id = R.id.goods_chose_info_tv;
      TextView goodsChoseInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsChoseInfoTv == null) {
        break missingId;
      }

      id = R.id.goods_info_layer;
      ConstraintLayout goodsInfoLayer = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoLayer == null) {
        break missingId;
      }

      id = R.id.goods_iv;
      ShapeableImageView goodsIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wechat_layer;
      LinearLayoutCompat wechatLayer = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayer == null) {
        break missingId;
      }

      id = R.id.wechat_pay_icon;
      ImageView wechatPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayIcon == null) {
        break missingId;
      }

      id = R.id.wechat_pay_sel_iv;
      ImageView wechatPaySelIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatPaySelIv == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast of rootView throws ClassCastException
      // if the root of the tree is not a LinearLayoutCompat.
      return new ActivityBoxCashierBinding((LinearLayoutCompat) rootView, aliPayIcon, aliPayLayer,
          aliPaySelIv, amountLayer, amountTitle, amountTv, cancelTv, confirmTv, debrisAmountTv,
          debrisNameTv, debrisTitleLayer, dingCoinAmountTv, dingCoinTitleLayer, exchangeLayer,
          exchangeTitleLayer, goodsChoseInfoTv, goodsInfoLayer, goodsIv, goodsNameTv, payBtn,
          titleBar, wechatLayer, wechatPayIcon, wechatPaySelIv);
    }
    // Turns the id into its full resource name in the form package:id/entry, for example ending in
    // :id/ali_pay_sel_iv in the case above, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
