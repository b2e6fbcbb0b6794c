/*
 * Holds typed references to the views of the activity_deal_details_index layout so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and hands it to bind. bind resolves sixteen child views by id and passes them, together
 * with the root, to the constructor. Binding succeeds only when every listed id is present under
 * the root and the root is a LinearLayout; otherwise it throws before any object exists. The
 * resulting object keeps no other state, and its fields never change after construction.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.appbase.widget.CommonEmptyView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.post.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDealDetailsIndexBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot; it is the same object that the root field
   * holds.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat commentLayer;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final CommonEmptyView commonEmptyView;

  @NonNull
  public final LinearLayoutCompat courierLayer;

  @NonNull
  public final LinearLayoutCompat courierTipsLayer;

  @NonNull
  public final TextView courierTipsTv;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final MagicIndicator homePostTab;

  @NonNull
  public final ShapeableImageView productIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final LinearLayout publishLayer;

  /**
   * Points at the same LinearLayout as rootView, because bind fills it by casting the top-level
   * view rather than by finding a child with that id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView sizeRv;

  @NonNull
  public final TextView skuTv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each view as given, without checks; bind is the path that guarantees none of them is
   * null.
   */
  public ActivityDealDetailsIndexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat commentLayer, @NonNull TextView commentTv,
      @NonNull CommonEmptyView commonEmptyView, @NonNull LinearLayoutCompat courierLayer,
      @NonNull LinearLayoutCompat courierTipsLayer, @NonNull TextView courierTipsTv,
      @NonNull View fakeStatusBar, @NonNull MagicIndicator homePostTab,
      @NonNull ShapeableImageView productIv, @NonNull TextView productNameTv,
      @NonNull LinearLayout publishLayer, @NonNull LinearLayout root, @NonNull RecyclerView sizeRv,
      @NonNull TextView skuTv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commentLayer = commentLayer;
    this.commentTv = commentTv;
    this.commonEmptyView = commonEmptyView;
    this.courierLayer = courierLayer;
    this.courierTipsLayer = courierTipsLayer;
    this.courierTipsTv = courierTipsTv;
    this.fakeStatusBar = fakeStatusBar;
    this.homePostTab = homePostTab;
    this.productIv = productIv;
    this.productNameTv = productNameTv;
    this.publishLayer = publishLayer;
    this.root = root;
    this.sizeRv = sizeRv;
    this.skuTv = skuTv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached hierarchy: with no parent given, the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityDealDetailsIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static ActivityDealDetailsIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while the parent still supplies layout
    // params for the root; attaching happens once, below, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_deal_details_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy came from this layout, including one inflated elsewhere; the
   * lookups search the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static ActivityDealDetailsIndexBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // only a complete set reaches the return. For example, if comment_layer is found but
    // comment_tv is not, the block exits at the second lookup and the message names comment_tv.
    missingId: {
      id = R.id.comment_layer;
      LinearLayoutCompat commentLayer = ViewBindings.findChildViewById(rootView, id);
      if (commentLayer == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.common_empty_view;
      CommonEmptyView commonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (commonEmptyView == null) {
        break missingId;
      }

      id = R.id.courier_layer;
      LinearLayoutCompat courierLayer = ViewBindings.findChildViewById(rootView, id);
      if (courierLayer == null) {
        break missingId;
      }

      id = R.id.courier_tips_layer;
      LinearLayoutCompat courierTipsLayer = ViewBindings.findChildViewById(rootView, id);
      if (courierTipsLayer == null) {
        break missingId;
      }

      id = R.id.courier_tips_tv;
      TextView courierTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (courierTipsTv == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.home_post_tab;
      MagicIndicator homePostTab = ViewBindings.findChildViewById(rootView, id);
      if (homePostTab == null) {
        break missingId;
      }

      id = R.id.product_iv;
      ShapeableImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.publish_layer;
      LinearLayout publishLayer = ViewBindings.findChildViewById(rootView, id);
      if (publishLayer == null) {
        break missingId;
      }

      // No lookup is needed here, since the field named root is filled from the top-level view;
      // this cast throws ClassCastException if that view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.size_rv;
      RecyclerView sizeRv = ViewBindings.findChildViewById(rootView, id);
      if (sizeRv == null) {
        break missingId;
      }

      id = R.id.sku_tv;
      TextView skuTv = ViewBindings.findChildViewById(rootView, id);
      if (skuTv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views.
      return new ActivityDealDetailsIndexBinding((LinearLayout) rootView, commentLayer, commentTv,
          commonEmptyView, courierLayer, courierTipsLayer, courierTipsTv, fakeStatusBar,
          homePostTab, productIv, productNameTv, publishLayer, root, sizeRv, skuTv,
          smartRefreshLayout, titleBar, viewPager);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
