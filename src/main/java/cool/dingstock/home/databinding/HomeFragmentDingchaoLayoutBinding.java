/*
 * Holds typed references to the views of the home_fragment_dingchao_layout layout, so callers
 * reach them without repeated findViewById calls. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each required child by id in a fixed order and passes all
 * of them to the constructor. The root is itself a BetterTouchFrameLayout and is exposed twice, as
 * rootView and touchRoot. Fields never change after construction, and a missing child makes bind
 * throw instead of returning a partial binding.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.appbase.customerview.BetterTouchFrameLayout;
import cool.dingstock.appbase.widget.MyTouchSmartRefreshLayout;
import cool.dingstock.appbase.widget.NoScrollViewPager;
import cool.dingstock.home.R;
import cool.dingstock.post.widget.card.HomeTouchCardView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeFragmentDingchaoLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout and the value getRoot returns; bind stores this same
   * object in touchRoot as well.
   */
  @NonNull
  public final BetterTouchFrameLayout rootView;

  /**
   * This is not a separate child view: bind casts rootView itself to fill this field, so changing
   * the root's type in the layout affects both fields.
   */
  @NonNull
  public final BetterTouchFrameLayout touchRoot;

  @NonNull
  public final ImageView publishIv;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ShapeableImageView activityIv;

  @NonNull
  public final AppBarLayout homeAppBarLayout;

  @NonNull
  public final NoScrollViewPager postViewPager;

  @NonNull
  public final MyTouchSmartRefreshLayout secondRefresh;

  @NonNull
  public final MagicIndicator postTab;

  @NonNull
  public final HomeTouchCardView touchCardView;

  @NonNull
  public final ShapeableImageView floatAd;

  @NonNull
  public final ImageView floatAdClose;

  @NonNull
  public final LinearLayoutCompat floatAdLayout;

  @NonNull
  public final ShapeableImageView tabIv;

  @NonNull
  public final View topClickHelper;

  /**
   * Stores the references as given, with no null or type checks; bind is the path that guarantees
   * every argument came from the layout.
   */
  public HomeFragmentDingchaoLayoutBinding(@NonNull BetterTouchFrameLayout rootView,
      @NonNull BetterTouchFrameLayout touchRoot, @NonNull ImageView publishIv,
      @NonNull View fakeStatusBar, @NonNull ShapeableImageView activityIv,
      @NonNull AppBarLayout homeAppBarLayout, @NonNull NoScrollViewPager postViewPager,
      @NonNull MyTouchSmartRefreshLayout secondRefresh, @NonNull MagicIndicator postTab,
      @NonNull HomeTouchCardView touchCardView, @NonNull ShapeableImageView floatAd,
      @NonNull ImageView floatAdClose, @NonNull LinearLayoutCompat floatAdLayout,
      @NonNull ShapeableImageView tabIv, @NonNull View topClickHelper) {
    this.rootView = rootView;
    this.touchRoot = touchRoot;
    this.publishIv = publishIv;
    this.fakeStatusBar = fakeStatusBar;
    this.activityIv = activityIv;
    this.homeAppBarLayout = homeAppBarLayout;
    this.postViewPager = postViewPager;
    this.secondRefresh = secondRefresh;
    this.postTab = postTab;
    this.touchCardView = touchCardView;
    this.floatAd = floatAd;
    this.floatAdClose = floatAdClose;
    this.floatAdLayout = floatAdLayout;
    this.tabIv = tabIv;
    this.topClickHelper = topClickHelper;
  }

  @Override
  @NonNull
  public BetterTouchFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static HomeFragmentDingchaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentDingchaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. Attaching is
    // done by the explicit addView below, so the value passed to bind is always the inflated root
    // and never the parent.
    View root = inflater.inflate(R.layout.home_fragment_dingchao_layout, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentDingchaoLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, landing on the
    // error path below. The label shares its name with a local variable further down, which Java
    // allows because labels and variables are separate namespaces.
    missingId: {
      // The cast throws ClassCastException if the layout's top view is not a
      // BetterTouchFrameLayout; no id is checked for it.
      BetterTouchFrameLayout touchRoot = (BetterTouchFrameLayout) rootView;

      id = R.id.circle_activity_topic_detail_publish_iv;
      // Searches the views below rootView for the id and yields null when none matches.
      ImageView publishIv = ViewBindings.findChildViewById(rootView, id);
      if (publishIv == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.home_activity_iv;
      ShapeableImageView activityIv = ViewBindings.findChildViewById(rootView, id);
      if (activityIv == null) {
        break missingId;
      }

      id = R.id.home_fragment_appBarLayout;
      AppBarLayout homeAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.home_fragment_post_vp;
      NoScrollViewPager postViewPager = ViewBindings.findChildViewById(rootView, id);
      if (postViewPager == null) {
        break missingId;
      }

      id = R.id.home_fragment_second_refresh;
      MyTouchSmartRefreshLayout secondRefresh = ViewBindings.findChildViewById(rootView, id);
      if (secondRefresh == null) {
        break missingId;
      }

      id = R.id.home_post_tab;
      MagicIndicator postTab = ViewBindings.findChildViewById(rootView, id);
      if (postTab == null) {
        break missingId;
      }

      id = R.id.home_touch_card_view;
      HomeTouchCardView touchCardView = ViewBindings.findChildViewById(rootView, id);
      if (touchCardView == null) {
        break missingId;
      }

      id = R.id.iv_float_ad;
      ShapeableImageView floatAd = ViewBindings.findChildViewById(rootView, id);
      if (floatAd == null) {
        break missingId;
      }

      id = R.id.iv_float_ad_close;
      ImageView floatAdClose = ViewBindings.findChildViewById(rootView, id);
      if (floatAdClose == null) {
        break missingId;
      }

      id = R.id.ll_float_ad;
      LinearLayoutCompat floatAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatAdLayout == null) {
        break missingId;
      }

      id = R.id.tab_iv;
      ShapeableImageView tabIv = ViewBindings.findChildViewById(rootView, id);
      if (tabIv == null) {
        break missingId;
      }

      id = R.id.top_click_helper;
      View topClickHelper = ViewBindings.findChildViewById(rootView, id);
      if (topClickHelper == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every constructor argument is
      // non-null.
      return new HomeFragmentDingchaoLayoutBinding((BetterTouchFrameLayout) rootView, touchRoot,
          publishIv, fakeStatusBar, activityIv, homeAppBarLayout, postViewPager, secondRefresh,
          postTab, touchCardView, floatAd, floatAdClose, floatAdLayout, tabIv, topClickHelper);
    }
    // Turns the numeric id into its package:type/entry resource name. For example, if
    // home_fragment_second_refresh is absent, the first five lookups pass, id is set to that id,
    // and the message ends with id/home_fragment_second_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks stop at the first gap, so only one missing id is reported even when several views are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
