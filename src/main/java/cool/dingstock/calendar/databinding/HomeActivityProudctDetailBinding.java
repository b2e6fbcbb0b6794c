/*
 * Holds typed references to the views of the home_activity_proudct_detail layout, so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * finds every required child by id beneath the root and fails on the first one that is absent. It
 * builds the instance only after all of them are found, so every field of a returned binding is
 * non-null. The product_action child is wrapped in its own HomeLayerProductActionBinding rather
 * than kept as a plain view.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.calendar.R;
import cool.dingstock.calendar.sneaker.product.view.RaffleProductView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * All fields are final and set once in the constructor, so the binding never changes which views
 * it points at; the views themselves stay mutable and are shared with whoever inflated them.
 */
public final class HomeActivityProudctDetailBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to CoordinatorLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView homeActivityProductDetailRv;

  @NonNull
  public final MagicIndicator homeActivityProductDetailTab;

  @NonNull
  public final AppBarLayout homeProductDetailAppbar;

  @NonNull
  public final IconTextView homeProductDetailBackIcon;

  @NonNull
  public final ConstraintLayout homeProductDetailContentRootlayer;

  @NonNull
  public final ViewPager homeProductDetailIv;

  @NonNull
  public final TextView homeProductDetailProductRaffleCountTxt;

  @NonNull
  public final FrameLayout homeProductDetailShareFra;

  @NonNull
  public final TitleBar homeProductDetailTitleBar;

  @NonNull
  public final TextView imgCountTv;

  @NonNull
  public final TextView imgIndexTv;

  @NonNull
  public final LinearLayoutCompat llShoeCertification;

  /**
   * Holds a binding for the nested layer instead of the view itself, so the views inside that
   * layer are reached through productAction and not through fields of this class.
   */
  @NonNull
  public final HomeLayerProductActionBinding productAction;

  @NonNull
  public final LinearLayoutCompat storeCountLayer;

  @NonNull
  public final RaffleProductView viewRaffleProduct;

  /**
   * Stores the references without checking them, so a direct call can produce null fields; bind is
   * the path that proves each argument was found before calling this.
   */
  public HomeActivityProudctDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView homeActivityProductDetailRv,
      @NonNull MagicIndicator homeActivityProductDetailTab,
      @NonNull AppBarLayout homeProductDetailAppbar,
      @NonNull IconTextView homeProductDetailBackIcon,
      @NonNull ConstraintLayout homeProductDetailContentRootlayer, @NonNull ViewPager homeProductDetailIv,
      @NonNull TextView homeProductDetailProductRaffleCountTxt,
      @NonNull FrameLayout homeProductDetailShareFra, @NonNull TitleBar homeProductDetailTitleBar,
      @NonNull TextView imgCountTv, @NonNull TextView imgIndexTv,
      @NonNull LinearLayoutCompat llShoeCertification,
      @NonNull HomeLayerProductActionBinding productAction,
      @NonNull LinearLayoutCompat storeCountLayer, @NonNull RaffleProductView viewRaffleProduct) {
    this.rootView = rootView;
    this.homeActivityProductDetailRv = homeActivityProductDetailRv;
    this.homeActivityProductDetailTab = homeActivityProductDetailTab;
    this.homeProductDetailAppbar = homeProductDetailAppbar;
    this.homeProductDetailBackIcon = homeProductDetailBackIcon;
    this.homeProductDetailContentRootlayer = homeProductDetailContentRootlayer;
    this.homeProductDetailIv = homeProductDetailIv;
    this.homeProductDetailProductRaffleCountTxt = homeProductDetailProductRaffleCountTxt;
    this.homeProductDetailShareFra = homeProductDetailShareFra;
    this.homeProductDetailTitleBar = homeProductDetailTitleBar;
    this.imgCountTv = imgCountTv;
    this.imgIndexTv = imgIndexTv;
    this.llShoeCertification = llShoeCertification;
    this.productAction = productAction;
    this.storeCountLayer = storeCountLayer;
    this.viewRaffleProduct = viewRaffleProduct;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so layout_width and
   * layout_height on the root element wait for whatever container later adds the view.
   */
  @NonNull
  public static HomeActivityProudctDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityProudctDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand, so the returned view is the
    // layout root that bind needs; parent is still passed so the inflater can create layout params
    // suited to it. If attachToParent is true, parent must be non-null, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.home_activity_proudct_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityProudctDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Checks run in the order below, so when several views are absent the exception names only the
    // first: with both the tab and the title bar missing, id still holds
    // home_activity_product_detail_tab when the break leaves the block.
    missingId: {
      id = R.id.home_activity_product_detail_rv;
      RecyclerView homeActivityProductDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityProductDetailRv == null) {
        break missingId;
      }

      id = R.id.home_activity_product_detail_tab;
      MagicIndicator homeActivityProductDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityProductDetailTab == null) {
        break missingId;
      }

      id = R.id.home_product_detail_appbar;
      AppBarLayout homeProductDetailAppbar = ViewBindings.findChildViewById(rootView, id);
      if (homeProductDetailAppbar == null) {
        break missingId;
      }

      id = R.id.home_product_detail_back_icon;
      IconTextView homeProductDetailBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeProductDetailBackIcon == null) {
        break missingId;
      }

      id = R.id.home_product_detail_content_rootlayer;
      ConstraintLayout homeProductDetailContentRootlayer = ViewBindings.findChildViewById(rootView, id);
      if (homeProductDetailContentRootlayer == null) {
        break missingId;
      }

      id = R.id.home_product_detail_iv;
      ViewPager homeProductDetailIv = ViewBindings.findChildViewById(rootView, id);
      if (homeProductDetailIv == null) {
        break missingId;
      }

      id = R.id.home_product_detail_product_raffle_count_txt;
      TextView homeProductDetailProductRaffleCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeProductDetailProductRaffleCountTxt == null) {
        break missingId;
      }

      id = R.id.home_product_detail_share_fra;
      FrameLayout homeProductDetailShareFra = ViewBindings.findChildViewById(rootView, id);
      if (homeProductDetailShareFra == null) {
        break missingId;
      }

      id = R.id.home_product_detail_titleBar;
      TitleBar homeProductDetailTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (homeProductDetailTitleBar == null) {
        break missingId;
      }

      id = R.id.img_count_tv;
      TextView imgCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imgCountTv == null) {
        break missingId;
      }

      id = R.id.img_index_tv;
      TextView imgIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (imgIndexTv == null) {
        break missingId;
      }

      id = R.id.ll_shoe_certification;
      LinearLayoutCompat llShoeCertification = ViewBindings.findChildViewById(rootView, id);
      if (llShoeCertification == null) {
        break missingId;
      }

      id = R.id.product_action;
      // Kept as a plain View because only its presence is checked here; it is wrapped by
      // HomeLayerProductActionBinding.bind only after the null check passes.
      View productAction = ViewBindings.findChildViewById(rootView, id);
      if (productAction == null) {
        break missingId;
      }
      HomeLayerProductActionBinding binding_productAction = HomeLayerProductActionBinding.bind(productAction);

      id = R.id.store_count_layer;
      LinearLayoutCompat storeCountLayer = ViewBindings.findChildViewById(rootView, id);
      if (storeCountLayer == null) {
        break missingId;
      }

      id = R.id.view_raffle_product;
      RaffleProductView viewRaffleProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewRaffleProduct == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // given to bind is not a CoordinatorLayout.
      return new HomeActivityProudctDetailBinding((CoordinatorLayout) rootView,
          homeActivityProductDetailRv, homeActivityProductDetailTab, homeProductDetailAppbar,
          homeProductDetailBackIcon, homeProductDetailContentRootlayer, homeProductDetailIv,
          homeProductDetailProductRaffleCountTxt, homeProductDetailShareFra,
          homeProductDetailTitleBar, imgCountTv, imgIndexTv, llShoeCertification,
          binding_productAction, storeCountLayer, viewRaffleProduct);
    }
    // Reached only through a break, with id holding the id that failed. getResourceName turns it
    // into a package:type/entry name for the message, and it throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
