/*
 * Wraps the inflated activity_clue layout. It keeps direct references to the root FrameLayout and
 * eleven child views, so callers need no repeated findViewById calls. Callers either use inflate,
 * which builds the view tree and then passes it to bind, or call bind on a tree they already have.
 * bind resolves each child by id in a fixed order and either returns a fully filled instance or
 * throws, so every field of a returned binding is set. All fields are final and assigned once in
 * the constructor, so an instance holds no state that changes.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dingstock.bp.R;

public final class ActivityClueBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind fills it by casting the view it is given,
   * so that view must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final SmartRefreshLayout bpIndexRefresh;

  @NonNull
  public final RecyclerView clueRv;

  /**
   * clueRv and couponTypeRv are both RecyclerView, so if their ids were swapped in the layout,
   * bind would still succeed without any error.
   */
  @NonNull
  public final RecyclerView couponTypeRv;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TextView goodsTitleTv;

  @NonNull
  public final AppBarLayout homeFragmentAppBarLayout;

  @NonNull
  public final RelativeLayout layout;

  /**
   * pageRoot is looked up by id beneath rootView, so it is a separate field from the top-level
   * rootView.
   */
  @NonNull
  public final FrameLayout pageRoot;

  @NonNull
  public final View topBarBgV;

  /**
   * Found under R.id.v; like every child field, it is never null in an instance that bind
   * returns.
   */
  @NonNull
  public final View v;

  /**
   * Stores the views exactly as given and checks none of them; only bind guarantees they are
   * non-null and of the right type.
   */
  public ActivityClueBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull SmartRefreshLayout bpIndexRefresh,
      @NonNull RecyclerView clueRv, @NonNull RecyclerView couponTypeRv,
      @NonNull View fakeStatusBar, @NonNull TextView goodsTitleTv,
      @NonNull AppBarLayout homeFragmentAppBarLayout, @NonNull RelativeLayout layout,
      @NonNull FrameLayout pageRoot, @NonNull View topBarBgV, @NonNull View v) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bpIndexRefresh = bpIndexRefresh;
    this.clueRv = clueRv;
    this.couponTypeRv = couponTypeRv;
    this.fakeStatusBar = fakeStatusBar;
    this.goodsTitleTv = goodsTitleTv;
    this.homeFragmentAppBarLayout = homeFragmentAppBarLayout;
    this.layout = layout;
    this.pageRoot = pageRoot;
    this.topBarBgV = topBarBgV;
    this.v = v;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the inflater returns the layout's own root rather than
    // parent, which is the view bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_clue, parent, false);
    // Attaching is done here instead, so a true attachToParent requires a non-null parent because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClueBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in alphabetical order of the id names, and the first missing view breaks out
    // of this labelled block, skipping the rest. For example, if back_iv is found but
    // bp_index_refresh is not, the block exits with id still holding bp_index_refresh.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bp_index_refresh;
      SmartRefreshLayout bpIndexRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bpIndexRefresh == null) {
        break missingId;
      }

      id = R.id.clue_rv;
      RecyclerView clueRv = ViewBindings.findChildViewById(rootView, id);
      if (clueRv == null) {
        break missingId;
      }

      id = R.id.coupon_type_rv;
      RecyclerView couponTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeRv == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.goods_title_tv;
      TextView goodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTv == null) {
        break missingId;
      }

      id = R.id.home_fragment_appBarLayout;
      AppBarLayout homeFragmentAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentAppBarLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.page_root;
      FrameLayout pageRoot = ViewBindings.findChildViewById(rootView, id);
      if (pageRoot == null) {
        break missingId;
      }

      id = R.id.top_bar_bg_v;
      View topBarBgV = ViewBindings.findChildViewById(rootView, id);
      if (topBarBgV == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root given to bind is not a FrameLayout.
      return new ActivityClueBinding((FrameLayout) rootView, backButton, bpIndexRefresh, clueRv,
          couponTypeRv, fakeStatusBar, goodsTitleTv, homeFragmentAppBarLayout, layout, pageRoot,
          topBarBgV, v);
    }
    // Runs only after a break; getResourceName turns the integer id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
