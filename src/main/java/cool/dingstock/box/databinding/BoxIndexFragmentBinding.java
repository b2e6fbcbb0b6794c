/*
 * Gives typed access to the views of the box_index_fragment layout, whose root is a LinearLayout.
 * inflate builds the tree and hands its root to bind, which looks up ten children by id. bind
 * stops and throws at the first one missing, and otherwise builds the instance through the private
 * constructor. One child, shop_index_search, is not kept as a raw view: bind wraps it in a
 * BoxLayoutSearchBinding, so its own child views are reached through shopIndexSearch.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import cool.dingstock.appbase.widget.NoScrollViewPager;
import cool.dingstock.box.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class BoxIndexFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat backHomeLayer;

  /**
   * Typed as plain View, so any view class with id fake_status_bar is accepted.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final AppBarLayout shopIndexAppBarLayout;

  @NonNull
  public final LinearLayout shopIndexContentLayout;

  @NonNull
  public final Layer shopIndexLayerTitle;

  /**
   * A nested binding built from the view with id shop_index_search, not that view itself.
   */
  @NonNull
  public final BoxLayoutSearchBinding shopIndexSearch;

  @NonNull
  public final MagicIndicator shopIndexTab;

  @NonNull
  public final TextView shopIndexTitleLabel;

  @NonNull
  public final NoScrollViewPager shopIndexVp;

  /**
   * Filled from the view with id textView2; the field name does not follow that id.
   */
  @NonNull
  public final TextView headerSubtitle;

  private BoxIndexFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat backHomeLayer, @NonNull View fakeStatusBar,
      @NonNull AppBarLayout shopIndexAppBarLayout, @NonNull LinearLayout shopIndexContentLayout,
      @NonNull Layer shopIndexLayerTitle, @NonNull BoxLayoutSearchBinding shopIndexSearch,
      @NonNull MagicIndicator shopIndexTab, @NonNull TextView shopIndexTitleLabel,
      @NonNull NoScrollViewPager shopIndexVp, @NonNull TextView headerSubtitle) {
    this.rootView = rootView;
    this.backHomeLayer = backHomeLayer;
    this.fakeStatusBar = fakeStatusBar;
    this.shopIndexAppBarLayout = shopIndexAppBarLayout;
    this.shopIndexContentLayout = shopIndexContentLayout;
    this.shopIndexLayerTitle = shopIndexLayerTitle;
    this.shopIndexSearch = shopIndexSearch;
    this.shopIndexTab = shopIndexTab;
    this.shopIndexTitleLabel = shopIndexTitleLabel;
    this.shopIndexVp = shopIndexVp;
    this.headerSubtitle = headerSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxIndexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxIndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the root is returned instead of parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.box_index_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxIndexFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched before each lookup, so a break leaves the failing id. Lookups
    // run in alphabetical id order, from back_home_layer to textView2, and none run after the
    // first miss.
    missingId: {
      id = R.id.back_home_layer;
      LinearLayoutCompat backHomeLayer = ViewBindings.findChildViewById(rootView, id);
      if (backHomeLayer == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.shop_index_app_bar_layout;
      AppBarLayout shopIndexAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopIndexAppBarLayout == null) {
        break missingId;
      }

      id = R.id.shop_index_content_layout;
      LinearLayout shopIndexContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopIndexContentLayout == null) {
        break missingId;
      }

      id = R.id.shop_index_layer_title;
      Layer shopIndexLayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopIndexLayerTitle == null) {
        break missingId;
      }

      id = R.id.shop_index_search;
      // Found as a plain View first, so a missing shop_index_search view is reported by id like
      // the others before it is handed to BoxLayoutSearchBinding.
      View shopIndexSearch = ViewBindings.findChildViewById(rootView, id);
      if (shopIndexSearch == null) {
        break missingId;
      }
      // Only this nested binding, not the raw view, is passed to the constructor below.
      BoxLayoutSearchBinding binding_shopIndexSearch = BoxLayoutSearchBinding.bind(shopIndexSearch);

      id = R.id.shop_index_tab;
      MagicIndicator shopIndexTab = ViewBindings.findChildViewById(rootView, id);
      if (shopIndexTab == null) {
        break missingId;
      }

      id = R.id.shop_index_title_label;
      TextView shopIndexTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (shopIndexTitleLabel == null) {
        break missingId;
      }

      id = R.id.shop_index_vp;
      NoScrollViewPager shopIndexVp = ViewBindings.findChildViewById(rootView, id);
      if (shopIndexVp == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      // All ten lookups succeeded here; the nested binding takes the shopIndexSearch slot, in the
      // same position as its id in the lookup order.
      return new BoxIndexFragmentBinding((LinearLayout) rootView, backHomeLayer, fakeStatusBar,
          shopIndexAppBarLayout, shopIndexContentLayout, shopIndexLayerTitle,
          binding_shopIndexSearch, shopIndexTab, shopIndexTitleLabel, shopIndexVp, headerSubtitle);
    }
    // For example, a layout without shop_index_vp ends the message with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
