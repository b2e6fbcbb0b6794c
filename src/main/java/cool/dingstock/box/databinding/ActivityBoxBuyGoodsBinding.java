/*
 * Holds typed, non-null references to the views of the activity_box_buy_goods layout, so callers
 * look each view up once instead of searching the tree repeatedly. The inflate overloads inflate
 * the layout and pass the root to bind(), which finds all 24 required child views by id and builds
 * the binding through the private constructor. If any id is missing, bind() throws instead of
 * returning a partly filled binding, so every public field of a returned binding is set.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.box.R;

/**
 * Instances come only from bind(), either directly or through inflate(); the private constructor
 * blocks any other path.
 */
public final class ActivityBoxBuyGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); bind() casts the view it receives to LinearLayout,
   * so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public and final: callers read views directly, and the references cannot be swapped
   * after binding.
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
  public final ImageView goodsIv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView payBtn;

  /**
   * Uses the TitleBar widget from the app base module, so the layout must declare that class for
   * the title_bar id or the typed lookup in bind() fails.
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
   * Takes the views in the same order bind() finds them; adding a view means updating the field
   * list, this signature, bind() and the call at its end together.
   */
  private ActivityBoxBuyGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView aliPayIcon,
      @NonNull LinearLayoutCompat aliPayLayer, @NonNull ImageView aliPaySelIv,
      @NonNull LinearLayoutCompat amountLayer, @NonNull TextView amountTitle,
      @NonNull TextView amountTv, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull TextView debrisAmountTv, @NonNull TextView debrisNameTv,
      @NonNull LinearLayoutCompat debrisTitleLayer, @NonNull TextView dingCoinAmountTv,
      @NonNull LinearLayoutCompat dingCoinTitleLayer, @NonNull ConstraintLayout exchangeLayer,
      @NonNull FrameLayout exchangeTitleLayer, @NonNull TextView goodsChoseInfoTv,
      @NonNull ConstraintLayout goodsInfoLayer, @NonNull ImageView goodsIv,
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
   * Returns the view to add to a window or parent, for example through setContentView in an
   * activity.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not turned into layout
   * params until the view is added somewhere.
   */
  @NonNull
  public static ActivityBoxBuyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxBuyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching: the parent is used only to build
    // matching layout params, and attaching is done by hand below so that bind() receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_box_buy_goods, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent this throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the field order: if both goods_iv and pay_btn were absent, the exception
   * would name goods_iv, because it is checked first.
   */
  @NonNull
  public static ActivityBoxBuyGoodsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup break to the error path below with id still
    // holding the failing resource id; a full pass returns from inside the block.
    missingId: {
      id = R.id.ali_pay_icon;
      // findChildViewById searches the views below rootView, not rootView itself, and its result
      // is cast to the declared type, so an id reused on a view of a different class fails with
      // ClassCastException rather than returning null.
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
      ImageView goodsIv = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all 24 lookups succeeded, so none of the constructor arguments is null.
      return new ActivityBoxBuyGoodsBinding((LinearLayout) rootView, aliPayIcon, aliPayLayer,
          aliPaySelIv, amountLayer, amountTitle, amountTv, cancelTv, confirmTv, debrisAmountTv,
          debrisNameTv, debrisTitleLayer, dingCoinAmountTv, dingCoinTitleLayer, exchangeLayer,
          exchangeTitleLayer, goodsChoseInfoTv, goodsInfoLayer, goodsIv, goodsNameTv, payBtn,
          titleBar, wechatLayer, wechatPayIcon, wechatPaySelIv);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
