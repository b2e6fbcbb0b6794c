/*
 * Holds typed references to the views of the fragment_box_home layout, so callers reach them as
 * fields instead of looking them up by id. Either inflate overload creates the layout and hands
 * its root to bind. bind resolves every required view in a fixed order, casts the root and builds
 * the instance through the private constructor. The search field is a nested binding resolved by
 * its own bind method. A lookup that finds nothing stops binding with a NullPointerException
 * naming that id.
 */
package cool.dingstock.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.box.R;
import cool.dalrora.box.ui.widget.consecutive.NoScrollConsecutiveViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBoxHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root object here and to rootLayout, so both
   * fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space firstChild;

  @NonNull
  public final ConstraintLayout oseasFixLayout;

  @NonNull
  public final SmartRefreshLayout oseasHomeRefresh;

  /**
   * The root layout itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView oseasHomeRv;

  @NonNull
  public final MagicIndicator oseasHomeTab;

  @NonNull
  public final NoScrollConsecutiveViewPager oseasHomeViewpager;

  @NonNull
  public final ConsecutiveScrollerLayout oseasRoot;

  /**
   * Wraps the included search layout; callers reach its inner views through this nested binding
   * rather than through direct fields of this class.
   */
  @NonNull
  public final BoxLayoutSearchBinding shopIndexSearch;

  private FragmentBoxHomeBinding(@NonNull RelativeLayout rootView, @NonNull Space firstChild,
      @NonNull ConstraintLayout oseasFixLayout, @NonNull SmartRefreshLayout oseasHomeRefresh,
      @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView oseasHomeRv, @NonNull MagicIndicator oseasHomeTab,
      @NonNull NoScrollConsecutiveViewPager oseasHomeViewpager,
      @NonNull ConsecutiveScrollerLayout oseasRoot, @NonNull BoxLayoutSearchBinding shopIndexSearch) {
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.oseasFixLayout = oseasFixLayout;
    this.oseasHomeRefresh = oseasHomeRefresh;
    this.rootLayout = rootLayout;
    this.oseasHomeRv = oseasHomeRv;
    this.oseasHomeTab = oseasHomeTab;
    this.oseasHomeViewpager = oseasHomeViewpager;
    this.oseasRoot = oseasRoot;
    this.shopIndexSearch = shopIndexSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's own layout attributes are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false, so parent can build layout params from the root's
    // XML attributes while inflate still returns the layout root rather than parent; attaching
    // then happens by hand. When attachToParent is true, parent is dereferenced, so it must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_box_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this labeled block leaves id holding the
    // view that was not found. For example, if first_child and oversea_fix_layout resolve but
    // oversea_home_refresh does not, the third check breaks and the error names
    // oversea_home_refresh.
    missingId: {
      id = R.id.first_child;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      Space firstChild = ViewBindings.findChildViewById(rootView, id);
      if (firstChild == null) {
        break missingId;
      }

      id = R.id.oversea_fix_layout;
      ConstraintLayout oseasFixLayout = ViewBindings.findChildViewById(rootView, id);
      if (oseasFixLayout == null) {
        break missingId;
      }

      id = R.id.oversea_home_refresh;
      SmartRefreshLayout oseasHomeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (oseasHomeRefresh == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id lookup; a root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.oversea_home_rv;
      RecyclerView oseasHomeRv = ViewBindings.findChildViewById(rootView, id);
      if (oseasHomeRv == null) {
        break missingId;
      }

      id = R.id.oversea_home_tab;
      MagicIndicator oseasHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (oseasHomeTab == null) {
        break missingId;
      }

      id = R.id.oversea_home_viewpager;
      NoScrollConsecutiveViewPager oseasHomeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (oseasHomeViewpager == null) {
        break missingId;
      }

      id = R.id.oversea_root;
      ConsecutiveScrollerLayout oseasRoot = ViewBindings.findChildViewById(rootView, id);
      if (oseasRoot == null) {
        break missingId;
      }

      id = R.id.shop_index_search;
      // Found as a plain View and then wrapped, because the included layout's inner views are
      // resolved by BoxLayoutSearchBinding.bind on that view.
      View shopIndexSearch = ViewBindings.findChildViewById(rootView, id);
      if (shopIndexSearch == null) {
        break missingId;
      }
      BoxLayoutSearchBinding binding_shopIndexSearch = BoxLayoutSearchBinding.bind(shopIndexSearch);

      return new FragmentBoxHomeBinding(rootLayout, firstChild, oseasFixLayout,
          oseasHomeRefresh, rootLayout, oseasHomeRv, oseasHomeTab, oseasHomeViewpager, oseasRoot,
          binding_shopIndexSearch);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource
    // name, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
