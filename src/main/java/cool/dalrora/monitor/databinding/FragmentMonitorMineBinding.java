/*
 * Binds the fragment_monitor_mine layout, a FrameLayout root with twelve required children
 * including an app bar, a banner ViewFlipper, two RecyclerViews, a SmartRefreshLayout, a PAGView
 * and the empty and not-logged-in views. inflate builds the tree and always passes it to bind,
 * which checks each child in turn and either returns a binding holding all of them or throws
 * naming the first that is missing. Every field is final and public, so each reference is fixed
 * for the life of the binding and the binding keeps the whole tree reachable while it is held.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.dalrora.monitor.R;

import org.libpag.PAGView;

public final class FragmentMonitorMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Like the other child fields, this is never null after bind, since bind throws rather than
   * leaving a view out.
   */
  @NonNull
  public final LinearLayout allEmptyLin;

  @NonNull
  public final TextView allEmptyTv;

  @NonNull
  public final LinearLayoutCompat bannerLayout;

  @NonNull
  public final ViewFlipper bannerTxt;

  @NonNull
  public final AppBarLayout homeFragmentAppBarLayout;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final LinearLayout notLoginLin;

  @NonNull
  public final PAGView pagEmptyAnim;

  /**
   * rv and rvTab are two separate RecyclerViews found under the distinct ids rv and rv_tab.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final TextView tvEmptyTips;

  /**
   * Takes thirteen views in field order; nothing here checks that they come from one tree or from
   * this layout.
   */
  public FragmentMonitorMineBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout allEmptyLin, @NonNull TextView allEmptyTv,
      @NonNull LinearLayoutCompat bannerLayout, @NonNull ViewFlipper bannerTxt,
      @NonNull AppBarLayout homeFragmentAppBarLayout, @NonNull TextView loginTv,
      @NonNull LinearLayout notLoginLin, @NonNull PAGView pagEmptyAnim, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvTab, @NonNull SmartRefreshLayout smRefresh,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.allEmptyLin = allEmptyLin;
    this.allEmptyTv = allEmptyTv;
    this.bannerLayout = bannerLayout;
    this.bannerTxt = bannerTxt;
    this.homeFragmentAppBarLayout = homeFragmentAppBarLayout;
    this.loginTv = loginTv;
    this.notLoginLin = notLoginLin;
    this.pagEmptyAnim = pagEmptyAnim;
    this.rv = rv;
    this.rvTab = rvTab;
    this.smRefresh = smRefresh;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root pick up layout params from it, while adding
    // it to parent is left to attachToParent below.
    View root = inflater.inflate(R.layout.fragment_monitor_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorMineBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // The twelve lookups follow the field order and one missing view stops the rest, so a tree
    // lacking both login_tv and rv reports only login_tv.
    missingId: {
      id = R.id.all_empty_lin;
      LinearLayout allEmptyLin = ViewBindings.findChildViewById(rootView, id);
      if (allEmptyLin == null) {
        break missingId;
      }

      id = R.id.all_empty_tv;
      TextView allEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (allEmptyTv == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayoutCompat bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_txt;
      ViewFlipper bannerTxt = ViewBindings.findChildViewById(rootView, id);
      if (bannerTxt == null) {
        break missingId;
      }

      id = R.id.home_fragment_appBarLayout;
      AppBarLayout homeFragmentAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentAppBarLayout == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.not_login_lin;
      LinearLayout notLoginLin = ViewBindings.findChildViewById(rootView, id);
      if (notLoginLin == null) {
        break missingId;
      }

      id = R.id.pag_empty_anim;
      PAGView pagEmptyAnim = ViewBindings.findChildViewById(rootView, id);
      if (pagEmptyAnim == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.sm_refresh;
      // SmartRefreshLayout comes from an external library, and the view at sm_refresh must be that
      // class for this assignment to succeed.
      SmartRefreshLayout smRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a wrong root type with all
      // children present gives ClassCastException rather than the missing-view error.
      return new FragmentMonitorMineBinding((FrameLayout) rootView, allEmptyLin, allEmptyTv,
          bannerLayout, bannerTxt, homeFragmentAppBarLayout, loginTv, notLoginLin, pagEmptyAnim, rv,
          rvTab, smRefresh, tvEmptyTips);
    }
    // Builds the message from the package-qualified name of the first failing id, for example the
    // full name of tv_empty_tips when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
