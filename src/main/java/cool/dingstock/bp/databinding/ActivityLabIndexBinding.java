/*
 * Holds typed references to the root and twenty-three views of the activity_lab_index layout,
 * whose root must be a FrameLayout. inflate builds the tree from that layout and calls bind. bind
 * resolves each child id in a fixed order and stops at the first one it cannot find, throwing with
 * that id's resource name. It returns an instance only when every view was found and each has the
 * expected type. Two fields, rootView and rootFrame, refer to the same root object. The other
 * fields each hold a distinct descendant looked up by id.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import cool.dingstock.bp.R;

/**
 * Instances carry only view references and no other state, so a fresh binding is required for
 * every newly inflated tree.
 */
public final class ActivityLabIndexBinding implements ViewBinding {
  /**
   * The same FrameLayout object is also stored in rootFrame, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final Banner bannerLabIndex;

  @NonNull
  public final SmartRefreshLayout bpIndexRefresh;

  @NonNull
  public final CardView cardBannerContainer;

  @NonNull
  public final ConstraintLayout clBannerContainer;

  /**
   * Declared as a plain View, so only View methods are available without a cast, and the lookup in
   * bind never fails on type.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final AppCompatImageView goodsTitleIv;

  @NonNull
  public final TabLayout goodsTypeTab;

  @NonNull
  public final TextView hintListCount;

  @NonNull
  public final ConstraintLayout hintListLin;

  @NonNull
  public final TextView hintListTv;

  @NonNull
  public final AppBarLayout homeFragmentAppBarLayout;

  @NonNull
  public final AppCompatImageView ivHintList;

  @NonNull
  public final AppCompatImageView ivSearchLogo;

  /**
   * One of two RecyclerView fields; they are told apart only by id, mine_drawer_rv here and rv_tab
   * for rvTab.
   */
  @NonNull
  public final RecyclerView mineDrawerRv;

  /**
   * Not a separate child: bind fills it with the root itself rather than a looked-up descendant.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final LinearLayout searchLayer;

  @NonNull
  public final FrameLayout sessionTabLayer;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final LinearLayout useHintLin;

  /**
   * Assigns every argument unchecked. The nullness annotations are guaranteed only when the object
   * comes from bind, which also passes the same root as both rootView and rootFrame.
   */
  public ActivityLabIndexBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull Banner bannerLabIndex,
      @NonNull SmartRefreshLayout bpIndexRefresh, @NonNull CardView cardBannerContainer,
      @NonNull ConstraintLayout clBannerContainer, @NonNull View fakeStatusBar,
      @NonNull AppCompatImageView goodsTitleIv, @NonNull TabLayout goodsTypeTab,
      @NonNull TextView hintListCount, @NonNull ConstraintLayout hintListLin,
      @NonNull TextView hintListTv, @NonNull AppBarLayout homeFragmentAppBarLayout,
      @NonNull AppCompatImageView ivHintList, @NonNull AppCompatImageView ivSearchLogo,
      @NonNull RecyclerView mineDrawerRv, @NonNull FrameLayout rootFrame,
      @NonNull RecyclerView rvTab, @NonNull LinearLayout searchLayer,
      @NonNull FrameLayout sessionTabLayer, @NonNull RelativeLayout topBar,
      @NonNull TextView tvDesc, @NonNull TextView tvSearchHint,
      @NonNull LinearLayout useHintLin) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bannerLabIndex = bannerLabIndex;
    this.bpIndexRefresh = bpIndexRefresh;
    this.cardBannerContainer = cardBannerContainer;
    this.clBannerContainer = clBannerContainer;
    this.fakeStatusBar = fakeStatusBar;
    this.goodsTitleIv = goodsTitleIv;
    this.goodsTypeTab = goodsTypeTab;
    this.hintListCount = hintListCount;
    this.hintListLin = hintListLin;
    this.hintListTv = hintListTv;
    this.homeFragmentAppBarLayout = homeFragmentAppBarLayout;
    this.ivHintList = ivHintList;
    this.ivSearchLogo = ivSearchLogo;
    this.mineDrawerRv = mineDrawerRv;
    this.rootFrame = rootFrame;
    this.rvTab = rvTab;
    this.searchLayer = searchLayer;
    this.sessionTabLayer = sessionTabLayer;
    this.topBar = topBar;
    this.tvDesc = tvDesc;
    this.tvSearchHint = tvSearchHint;
    this.useHintLin = useHintLin;
  }

  /**
   * Returns rootView typed as FrameLayout, narrowing the ViewBinding contract.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree; nothing shows until the caller adds getRoot() to a window or parent.
   */
  @NonNull
  public static ActivityLabIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. A non-null parent is used only for layout params here,
    // and attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_lab_index, parent, false);
    // A true attachToParent with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id and ClassCastException when the root or
   * any found child has an unexpected type.
   */
  @NonNull
  public static ActivityLabIndexBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    missingId: {
      // Setting id before each search lets a failed lookup leave the block with the right id to
      // report.
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        // Example: if back_iv is absent, this break runs first, and the message names back_iv's
        // resource even if every other view also exists.
        break missingId;
      }

      id = R.id.banner_lab_index;
      Banner bannerLabIndex = ViewBindings.findChildViewById(rootView, id);
      if (bannerLabIndex == null) {
        break missingId;
      }

      id = R.id.bp_index_refresh;
      SmartRefreshLayout bpIndexRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bpIndexRefresh == null) {
        break missingId;
      }

      id = R.id.card_banner_container;
      CardView cardBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerContainer == null) {
        break missingId;
      }

      id = R.id.cl_banner_container;
      ConstraintLayout clBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBannerContainer == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.goods_title_iv;
      AppCompatImageView goodsTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleIv == null) {
        break missingId;
      }

      id = R.id.goods_type_tab;
      TabLayout goodsTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeTab == null) {
        break missingId;
      }

      id = R.id.hint_list_count;
      TextView hintListCount = ViewBindings.findChildViewById(rootView, id);
      if (hintListCount == null) {
        break missingId;
      }

      id = R.id.hint_list_lin;
      ConstraintLayout hintListLin = ViewBindings.findChildViewById(rootView, id);
      if (hintListLin == null) {
        break missingId;
      }

      id = R.id.hint_list_tv;
      TextView hintListTv = ViewBindings.findChildViewById(rootView, id);
      if (hintListTv == null) {
        break missingId;
      }

      id = R.id.home_fragment_appBarLayout;
      AppBarLayout homeFragmentAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentAppBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_hint_list;
      AppCompatImageView ivHintList = ViewBindings.findChildViewById(rootView, id);
      if (ivHintList == null) {
        break missingId;
      }

      id = R.id.iv_search_logo;
      AppCompatImageView ivSearchLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLogo == null) {
        break missingId;
      }

      id = R.id.mine_drawer_rv;
      RecyclerView mineDrawerRv = ViewBindings.findChildViewById(rootView, id);
      if (mineDrawerRv == null) {
        break missingId;
      }

      // The root needs no lookup or null check, but the cast throws ClassCastException here if the
      // root is not a FrameLayout. That happens only after the fifteen earlier lookups succeed and
      // before rv_tab is searched. So a wrong root type with a missing rv_tab reports the type
      // error, while a missing mine_drawer_rv is reported first.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.search_layer;
      LinearLayout searchLayer = ViewBindings.findChildViewById(rootView, id);
      if (searchLayer == null) {
        break missingId;
      }

      id = R.id.session_tab_layer;
      FrameLayout sessionTabLayer = ViewBindings.findChildViewById(rootView, id);
      if (sessionTabLayer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.use_hint_lin;
      LinearLayout useHintLin = ViewBindings.findChildViewById(rootView, id);
      if (useHintLin == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so all twenty-four constructor arguments are
      // non-null, and rootView and rootFrame are the same object.
      return new ActivityLabIndexBinding((FrameLayout) rootView, backIv, bannerLabIndex,
          bpIndexRefresh, cardBannerContainer, clBannerContainer, fakeStatusBar, goodsTitleIv,
          goodsTypeTab, hintListCount, hintListLin, hintListTv, homeFragmentAppBarLayout,
          ivHintList, ivSearchLogo, mineDrawerRv, rootFrame, rvTab, searchLayer, sessionTabLayer,
          topBar, tvDesc, tvSearchHint, useHintLin);
    }
    // getResourceName maps the failing integer id to its "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
