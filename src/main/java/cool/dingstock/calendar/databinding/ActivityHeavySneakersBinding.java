/*
 * Wraps the view tree of the activity_heavy_sneakers layout. It holds typed references to the
 * RelativeLayout root and thirteen children, so callers never repeat ID lookups. Both inflate
 * overloads build the tree and hand it to bind. bind resolves every child by ID and constructs the
 * holder only when all are present; otherwise it throws, naming the first missing ID. The bottom
 * action bar is not kept as a plain view but as a nested HomeLayerProductActionBinding built from
 * that child.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.calendar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHeavySneakersBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the view it receives to RelativeLayout, so this
   * field never holds any other type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bgV;

  /**
   * Held as a nested binding rather than a View: bind takes the child with ID bottom_action_bar
   * and wraps it by calling HomeLayerProductActionBinding.bind on it.
   */
  @NonNull
  public final HomeLayerProductActionBinding bottomActionBar;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final IconTextView homeProductDetailBackIcon;

  @NonNull
  public final LinearLayout homeProductDetailContentRootlayer;

  @NonNull
  public final FrameLayout homeProductDetailShareFra;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView raffleRv;

  @NonNull
  public final LinearLayoutCompat storeCountLayer;

  @NonNull
  public final TextView storeCountTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  public ActivityHeavySneakersBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View bgV,
      @NonNull HomeLayerProductActionBinding bottomActionBar, @NonNull View fakeStatusBar,
      @NonNull IconTextView homeProductDetailBackIcon,
      @NonNull LinearLayout homeProductDetailContentRootlayer,
      @NonNull FrameLayout homeProductDetailShareFra, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView raffleRv, @NonNull LinearLayoutCompat storeCountLayer,
      @NonNull TextView storeCountTv, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgV = bgV;
    this.bottomActionBar = bottomActionBar;
    this.fakeStatusBar = fakeStatusBar;
    this.homeProductDetailBackIcon = homeProductDetailBackIcon;
    this.homeProductDetailContentRootlayer = homeProductDetailContentRootlayer;
    this.homeProductDetailShareFra = homeProductDetailShareFra;
    this.magicIndicator = magicIndicator;
    this.raffleRv = raffleRv;
    this.storeCountLayer = storeCountLayer;
    this.storeCountTv = storeCountTv;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeavySneakersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's XML layout params have nothing to resolve
    // against, and the result is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeavySneakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout params be resolved against parent while
    // attachment stays under this method's control. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_heavy_sneakers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeavySneakersBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break out of this block leaves id
    // naming the first view that was not found, and all later lookups are skipped.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg_v;
      View bgV = ViewBindings.findChildViewById(rootView, id);
      if (bgV == null) {
        break missingId;
      }

      id = R.id.bottom_action_bar;
      View bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; any exception from
      // that bind propagates out before the remaining IDs are checked.
      HomeLayerProductActionBinding bindingBottomActionBar = HomeLayerProductActionBinding.bind(bottomActionBar);

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.home_product_detail_back_icon;
      IconTextView homeProductDetailBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeProductDetailBackIcon == null) {
        break missingId;
      }

      id = R.id.home_product_detail_content_rootlayer;
      LinearLayout homeProductDetailContentRootlayer = ViewBindings.findChildViewById(rootView, id);
      if (homeProductDetailContentRootlayer == null) {
        break missingId;
      }

      id = R.id.home_product_detail_share_fra;
      FrameLayout homeProductDetailShareFra = ViewBindings.findChildViewById(rootView, id);
      if (homeProductDetailShareFra == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.raffleRv;
      RecyclerView raffleRv = ViewBindings.findChildViewById(rootView, id);
      if (raffleRv == null) {
        break missingId;
      }

      id = R.id.store_count_layer;
      LinearLayoutCompat storeCountLayer = ViewBindings.findChildViewById(rootView, id);
      if (storeCountLayer == null) {
        break missingId;
      }

      id = R.id.store_count_tv;
      TextView storeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (storeCountTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a RelativeLayout.
      return new ActivityHeavySneakersBinding((RelativeLayout) rootView, appBar, bgV,
          bindingBottomActionBar, fakeStatusBar, homeProductDetailBackIcon,
          homeProductDetailContentRootlayer, homeProductDetailShareFra, magicIndicator, raffleRv,
          storeCountLayer, storeCountTv, titleBar, viewPager);
    }
    // getResourceName yields the package:type/entry form. For example, if appBar and bg_v resolve
    // but bottom_action_bar does not, the message ends in ":id/bottom_action_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
