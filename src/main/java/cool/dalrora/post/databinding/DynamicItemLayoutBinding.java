/*
 * Holds typed references to every id-bearing view of the dynamic_item_layout resource, so callers
 * never look views up by id themselves. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or hands an already inflated root to bind directly.
 * bind looks up each required child by id in a fixed order and wraps the four included sub-layouts
 * in their own binding classes. It then passes everything to the constructor, and the first id
 * that cannot be found aborts with an exception naming it. Once built, the binding never changes:
 * every field is final and assigned once.
 */
package cool.dalrora.post.databinding;

import cool.dingstock.post.databinding.CircleItemDynamicUserHeadBinding;

import cool.dingstock.post.databinding.ItemPostFooterBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import cool.dingstock.appbase.customerview.betterlinktv.BetterLinkTv;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dalrora.post.R;
import cool.dingstock.post.view.DcVideoPlayer;
import cool.dingstock.post.view.PostImgView;
import cool.dingstock.post.widget.HotCommentView;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot. An instance
 * holds nothing beyond the view references it was built with.
 */
public final class DynamicItemLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, which bind casts to ConstraintLayout. getRoot returns
   * this field, not the rootView field further down.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View basicBtn;

  /**
   * Binding of an included layout rather than a plain view; its children are reached through its
   * own fields. It is built by ItemPostFooterBinding.bind while this class's bind runs.
   */
  @NonNull
  public final ItemPostFooterBinding bottomLayer;

  @NonNull
  public final View bottomLin;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView circleItemDynamicAllTxt;

  @NonNull
  public final BetterLinkTv circleItemDynamicContentTxt;

  /**
   * Included layout wrapped in its own binding, built by CircleItemDynamicUserHeadBinding.bind
   * during bind.
   */
  @NonNull
  public final CircleItemDynamicUserHeadBinding circleItemDynamicUserHeadLayer;

  @NonNull
  public final CardView contentLayer;

  @NonNull
  public final DcVideoPlayer detailPlayer;

  @NonNull
  public final LinearLayoutCompat detailsScoreLayer;

  @NonNull
  public final ScaleRatingBar detailsScoreRatingBar;

  @NonNull
  public final LinearLayout hotRankLayer;

  @NonNull
  public final LinearLayout itemSizeLayer;

  @NonNull
  public final ImageView ivHotRankLogo;

  @NonNull
  public final ConstraintLayout layerAdMask;

  /**
   * Included layout wrapped in PostItemTopicLayoutBinding rather than stored as a bare view.
   */
  @NonNull
  public final PostItemTopicLayoutBinding layoutCirclePostTalk;

  /**
   * Included layout wrapped in ItemCircleVoteBinding rather than stored as a bare view.
   */
  @NonNull
  public final ItemCircleVoteBinding layoutDynamicVote;

  @NonNull
  public final ConstraintLayout listTradingProductLayer;

  @NonNull
  public final FrameLayout lotteryDetailsLayer;

  @NonNull
  public final LinearLayout lotteryStateLayer;

  @NonNull
  public final TextView lotteryStateTv;

  @NonNull
  public final LinearLayout manySizeLayer;

  @NonNull
  public final ImageView partyIv;

  @NonNull
  public final LinearLayout partyLayer;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final AppCompatImageView postHeaderCloseAd;

  @NonNull
  public final PostImgView postImgView;

  @NonNull
  public final LinearLayoutCompat productDescLayer;

  /**
   * A child found under the id rootView, not the binding's root. Code that needs the whole item
   * view must use root or getRoot instead.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RelativeLayout singlePriceLayer;

  @NonNull
  public final TextView singlePriceSymbolTv;

  @NonNull
  public final RobotoBoldTv singlePriceTv;

  @NonNull
  public final TextView singleSizeTv;

  @NonNull
  public final TextView tradingAllTv;

  @NonNull
  public final FrameLayout tradingDetailsLayer;

  @NonNull
  public final LinearLayout tradingLayer;

  @NonNull
  public final ImageView tradingProductIv;

  @NonNull
  public final TextView tradingProductNameTv;

  @NonNull
  public final TextView tradingProductPublishCountTv;

  @NonNull
  public final TextView tradingTagTv;

  @NonNull
  public final BetterLinkTv tradingTv;

  @NonNull
  public final TextView tvHotRankTitle;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final HotCommentView viewHotComment;

  @NonNull
  public final CardView webPageVideoLayer;

  public DynamicItemLayoutBinding(@NonNull ConstraintLayout root, @NonNull View basicBtn,
      @NonNull ItemPostFooterBinding bottomLayer, @NonNull View bottomLin,
      @NonNull View bottomSpace, @NonNull TextView circleItemDynamicAllTxt,
      @NonNull BetterLinkTv circleItemDynamicContentTxt,
      @NonNull CircleItemDynamicUserHeadBinding circleItemDynamicUserHeadLayer,
      @NonNull CardView contentLayer, @NonNull DcVideoPlayer detailPlayer,
      @NonNull LinearLayoutCompat detailsScoreLayer,
      @NonNull ScaleRatingBar detailsScoreRatingBar, @NonNull LinearLayout hotRankLayer,
      @NonNull LinearLayout itemSizeLayer, @NonNull ImageView ivHotRankLogo,
      @NonNull ConstraintLayout layerAdMask, @NonNull PostItemTopicLayoutBinding layoutCirclePostTalk,
      @NonNull ItemCircleVoteBinding layoutDynamicVote,
      @NonNull ConstraintLayout listTradingProductLayer, @NonNull FrameLayout lotteryDetailsLayer,
      @NonNull LinearLayout lotteryStateLayer, @NonNull TextView lotteryStateTv,
      @NonNull LinearLayout manySizeLayer, @NonNull ImageView partyIv,
      @NonNull LinearLayout partyLayer, @NonNull TextView partyNameTv,
      @NonNull AppCompatImageView postHeaderCloseAd, @NonNull PostImgView postImgView,
      @NonNull LinearLayoutCompat productDescLayer, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProduct, @NonNull RelativeLayout singlePriceLayer,
      @NonNull TextView singlePriceSymbolTv, @NonNull RobotoBoldTv singlePriceTv,
      @NonNull TextView singleSizeTv, @NonNull TextView tradingAllTv,
      @NonNull FrameLayout tradingDetailsLayer, @NonNull LinearLayout tradingLayer,
      @NonNull ImageView tradingProductIv, @NonNull TextView tradingProductNameTv,
      @NonNull TextView tradingProductPublishCountTv, @NonNull TextView tradingTagTv,
      @NonNull BetterLinkTv tradingTv, @NonNull TextView tvHotRankTitle,
      @NonNull TextView tvViewCount, @NonNull HotCommentView viewHotComment,
      @NonNull CardView webPageVideoLayer) {
    this.root = root;
    this.basicBtn = basicBtn;
    this.bottomLayer = bottomLayer;
    this.bottomLin = bottomLin;
    this.bottomSpace = bottomSpace;
    this.circleItemDynamicAllTxt = circleItemDynamicAllTxt;
    this.circleItemDynamicContentTxt = circleItemDynamicContentTxt;
    this.circleItemDynamicUserHeadLayer = circleItemDynamicUserHeadLayer;
    this.contentLayer = contentLayer;
    this.detailPlayer = detailPlayer;
    this.detailsScoreLayer = detailsScoreLayer;
    this.detailsScoreRatingBar = detailsScoreRatingBar;
    this.hotRankLayer = hotRankLayer;
    this.itemSizeLayer = itemSizeLayer;
    this.ivHotRankLogo = ivHotRankLogo;
    this.layerAdMask = layerAdMask;
    this.layoutCirclePostTalk = layoutCirclePostTalk;
    this.layoutDynamicVote = layoutDynamicVote;
    this.listTradingProductLayer = listTradingProductLayer;
    this.lotteryDetailsLayer = lotteryDetailsLayer;
    this.lotteryStateLayer = lotteryStateLayer;
    this.lotteryStateTv = lotteryStateTv;
    this.manySizeLayer = manySizeLayer;
    this.partyIv = partyIv;
    this.partyLayer = partyLayer;
    this.partyNameTv = partyNameTv;
    this.postHeaderCloseAd = postHeaderCloseAd;
    this.postImgView = postImgView;
    this.productDescLayer = productDescLayer;
    this.rootView = rootView;
    this.rvProduct = rvProduct;
    this.singlePriceLayer = singlePriceLayer;
    this.singlePriceSymbolTv = singlePriceSymbolTv;
    this.singlePriceTv = singlePriceTv;
    this.singleSizeTv = singleSizeTv;
    this.tradingAllTv = tradingAllTv;
    this.tradingDetailsLayer = tradingDetailsLayer;
    this.tradingLayer = tradingLayer;
    this.tradingProductIv = tradingProductIv;
    this.tradingProductNameTv = tradingProductNameTv;
    this.tradingProductPublishCountTv = tradingProductPublishCountTv;
    this.tradingTagTv = tradingTagTv;
    this.tradingTv = tradingTv;
    this.tvHotRankTitle = tvHotRankTitle;
    this.tvViewCount = tvViewCount;
    this.viewHotComment = viewHotComment;
    this.webPageVideoLayer = webPageVideoLayer;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which is the view inflate produced
   * when inflate was used.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to produce layout
   * params. The view is left detached, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static DynamicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns its binding. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static DynamicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true LayoutInflater would return parent rather
    // than the layout's own root, and bind needs that root. A non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.dynamic_item_layout, parent, false);
    // Adding the view by hand after inflation gives the same hierarchy as attaching during
    // inflation, while keeping the returned view the item's root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, after the view may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree, such as a recycled item view. Lookups use
   * ViewBindings.findChildViewById, which searches the root's children and their descendants but
   * never matches the root itself, and returns null when the root is not a ViewGroup. rootView
   * must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DynamicItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so after a break id holds exactly the first id that
    // failed. The checks run in this fixed order: if both basic_btn and bottom_layer are absent,
    // only basic_btn is reported.
    missingId: {
      id = R.id.basic_btn;
      View basicBtn = ViewBindings.findChildViewById(rootView, id);
      if (basicBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layer;
      View bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }
      // Wrapping the include right after its null check means any failure inside
      // ItemPostFooterBinding.bind surfaces here, before any later id of this layout is checked.
      ItemPostFooterBinding bindingBottomLayer = ItemPostFooterBinding.bind(bottomLayer);

      id = R.id.bottom_lin;
      View bottomLin = ViewBindings.findChildViewById(rootView, id);
      if (bottomLin == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.circle_item_dynamic_all_txt;
      TextView circleItemDynamicAllTxt = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicAllTxt == null) {
        break missingId;
      }

      id = R.id.circle_item_dynamic_content_txt;
      BetterLinkTv circleItemDynamicContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicContentTxt == null) {
        break missingId;
      }

      id = R.id.circle_item_dynamic_user_head_layer;
      View circleItemDynamicUserHeadLayer = ViewBindings.findChildViewById(rootView, id);
      if (circleItemDynamicUserHeadLayer == null) {
        break missingId;
      }
      // Same pattern as the footer: the include is found as a plain View and then wrapped, so its
      // own bind handles its children.
      CircleItemDynamicUserHeadBinding bindingCircleItemDynamicUserHeadLayer = CircleItemDynamicUserHeadBinding.bind(circleItemDynamicUserHeadLayer);

      // The resource id is content_Layer with a capital L, and the R field must match the id
      // declared in the layout exactly.
      id = R.id.content_Layer;
      CardView contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.detail_player;
      DcVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.details_score_layer;
      LinearLayoutCompat detailsScoreLayer = ViewBindings.findChildViewById(rootView, id);
      if (detailsScoreLayer == null) {
        break missingId;
      }

      id = R.id.details_score_rating_bar;
      ScaleRatingBar detailsScoreRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (detailsScoreRatingBar == null) {
        break missingId;
      }

      id = R.id.hot_rank_layer;
      LinearLayout hotRankLayer = ViewBindings.findChildViewById(rootView, id);
      if (hotRankLayer == null) {
        break missingId;
      }

      id = R.id.item_size_layer;
      LinearLayout itemSizeLayer = ViewBindings.findChildViewById(rootView, id);
      if (itemSizeLayer == null) {
        break missingId;
      }

      id = R.id.iv_hot_rank_logo;
      ImageView ivHotRankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHotRankLogo == null) {
        break missingId;
      }

      id = R.id.layer_ad_mask;
      ConstraintLayout layerAdMask = ViewBindings.findChildViewById(rootView, id);
      if (layerAdMask == null) {
        break missingId;
      }

      id = R.id.layout_circle_post_talk;
      View layoutCirclePostTalk = ViewBindings.findChildViewById(rootView, id);
      if (layoutCirclePostTalk == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped, so its own children are checked by
      // PostItemTopicLayoutBinding.bind at this point in the sequence.
      PostItemTopicLayoutBinding bindingLayoutCirclePostTalk = PostItemTopicLayoutBinding.bind(layoutCirclePostTalk);

      id = R.id.layout_dynamic_vote;
      View layoutDynamicVote = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamicVote == null) {
        break missingId;
      }
      // Wrapped the same way; a failure inside ItemCircleVoteBinding.bind stops the lookups before
      // list_trading_product_layer.
      ItemCircleVoteBinding bindingLayoutDynamicVote = ItemCircleVoteBinding.bind(layoutDynamicVote);

      id = R.id.list_trading_product_layer;
      ConstraintLayout listTradingProductLayer = ViewBindings.findChildViewById(rootView, id);
      if (listTradingProductLayer == null) {
        break missingId;
      }

      id = R.id.lottery_details_layer;
      FrameLayout lotteryDetailsLayer = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDetailsLayer == null) {
        break missingId;
      }

      id = R.id.lottery_state_layer;
      LinearLayout lotteryStateLayer = ViewBindings.findChildViewById(rootView, id);
      if (lotteryStateLayer == null) {
        break missingId;
      }

      id = R.id.lottery_state_tv;
      TextView lotteryStateTv = ViewBindings.findChildViewById(rootView, id);
      if (lotteryStateTv == null) {
        break missingId;
      }

      id = R.id.many_size_layer;
      LinearLayout manySizeLayer = ViewBindings.findChildViewById(rootView, id);
      if (manySizeLayer == null) {
        break missingId;
      }

      id = R.id.party_iv;
      ImageView partyIv = ViewBindings.findChildViewById(rootView, id);
      if (partyIv == null) {
        break missingId;
      }

      id = R.id.party_layer;
      LinearLayout partyLayer = ViewBindings.findChildViewById(rootView, id);
      if (partyLayer == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (partyNameTv == null) {
        break missingId;
      }

      id = R.id.post_header_close_ad;
      AppCompatImageView postHeaderCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (postHeaderCloseAd == null) {
        break missingId;
      }

      id = R.id.post_img_view;
      PostImgView postImgView = ViewBindings.findChildViewById(rootView, id);
      if (postImgView == null) {
        break missingId;
      }

      id = R.id.product_desc_layer;
      LinearLayoutCompat productDescLayer = ViewBindings.findChildViewById(rootView, id);
      if (productDescLayer == null) {
        break missingId;
      }

      // The child with id rootView is held in rootViewLayout, because the name rootView is already
      // taken by the parameter. It ends up in the field rootView, which is distinct from the root
      // that getRoot returns.
      id = R.id.rootView;
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.single_price_layer;
      RelativeLayout singlePriceLayer = ViewBindings.findChildViewById(rootView, id);
      if (singlePriceLayer == null) {
        break missingId;
      }

      id = R.id.single_price_symbol_tv;
      TextView singlePriceSymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (singlePriceSymbolTv == null) {
        break missingId;
      }

      id = R.id.single_price_tv;
      RobotoBoldTv singlePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (singlePriceTv == null) {
        break missingId;
      }

      id = R.id.single_size_tv;
      TextView singleSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (singleSizeTv == null) {
        break missingId;
      }

      id = R.id.trading_all_tv;
      TextView tradingAllTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingAllTv == null) {
        break missingId;
      }

      id = R.id.trading_details_layer;
      FrameLayout tradingDetailsLayer = ViewBindings.findChildViewById(rootView, id);
      if (tradingDetailsLayer == null) {
        break missingId;
      }

      id = R.id.trading_layer;
      LinearLayout tradingLayer = ViewBindings.findChildViewById(rootView, id);
      if (tradingLayer == null) {
        break missingId;
      }

      id = R.id.trading_product_iv;
      ImageView tradingProductIv = ViewBindings.findChildViewById(rootView, id);
      if (tradingProductIv == null) {
        break missingId;
      }

      id = R.id.trading_product_name_tv;
      TextView tradingProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingProductNameTv == null) {
        break missingId;
      }

      id = R.id.trading_product_publish_count_tv;
      TextView tradingProductPublishCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingProductPublishCountTv == null) {
        break missingId;
      }

      id = R.id.trading_tag_tv;
      TextView tradingTagTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingTagTv == null) {
        break missingId;
      }

      id = R.id.trading_tv;
      BetterLinkTv tradingTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingTv == null) {
        break missingId;
      }

      id = R.id.tv_hot_rank_title;
      TextView tvHotRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotRankTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.view_hot_comment;
      HotCommentView viewHotComment = ViewBindings.findChildViewById(rootView, id);
      if (viewHotComment == null) {
        break missingId;
      }

      id = R.id.webPage_video_layer;
      CardView webPageVideoLayer = ViewBindings.findChildViewById(rootView, id);
      if (webPageVideoLayer == null) {
        break missingId;
      }

      // Reached only when all 46 lookups succeeded, so every @NonNull field receives a real view.
      // The argument order must follow the constructor's parameter order exactly: many parameters
      // share types such as TextView or LinearLayout, so a swap would still compile but wire the
      // wrong views.
      return new DynamicItemLayoutBinding((ConstraintLayout) rootView, basicBtn, bindingBottomLayer,
          bottomLin, bottomSpace, circleItemDynamicAllTxt, circleItemDynamicContentTxt,
          bindingCircleItemDynamicUserHeadLayer, contentLayer, detailPlayer, detailsScoreLayer,
          detailsScoreRatingBar, hotRankLayer, itemSizeLayer, ivHotRankLogo, layerAdMask,
          bindingLayoutCirclePostTalk, bindingLayoutDynamicVote, listTradingProductLayer,
          lotteryDetailsLayer, lotteryStateLayer, lotteryStateTv, manySizeLayer, partyIv,
          partyLayer, partyNameTv, postHeaderCloseAd, postImgView, productDescLayer, rootViewLayout,
          rvProduct, singlePriceLayer, singlePriceSymbolTv, singlePriceTv, singleSizeTv,
          tradingAllTv, tradingDetailsLayer, tradingLayer, tradingProductIv, tradingProductNameTv,
          tradingProductPublishCountTv, tradingTagTv, tradingTv, tvHotRankTitle, tvViewCount,
          viewHotComment, webPageVideoLayer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, so the message ends in something like id/basic_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore either returns a complete binding or throws; it never returns null or a
    // partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
