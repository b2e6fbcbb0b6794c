/*
 * Binds the views of the home_fragment_layout resource into one object whose final fields hold the
 * root FrameLayout and nine views inside it. Callers either inflate the layout through an inflate
 * overload or pass an already-inflated root to bind. Both paths end in bind, which looks each view
 * up by id and hands them all to the constructor. The object keeps no other state, so each
 * inflated root needs its own instance, and the fields stay tied to that one view tree.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.NoScrollViewPager;
import cool.dingstock.home.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bgV;

  @NonNull
  public final View fakeStatusBar1;

  @NonNull
  public final MagicIndicator homeFragmentTablayout;

  @NonNull
  public final FrameLayout homeFragmentTablayoutLin;

  @NonNull
  public final NoScrollViewPager homeFragmentVp;

  /**
   * Same object as rootView: bind takes it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final FrameLayout homePageLayout;

  @NonNull
  public final AppCompatImageView searchIv;

  @NonNull
  public final View tabBgV;

  @NonNull
  public final LinearLayout titleLl;

  public HomeFragmentLayoutBinding(@NonNull FrameLayout rootView, @NonNull View bgV,
      @NonNull View fakeStatusBar1, @NonNull MagicIndicator homeFragmentTablayout,
      @NonNull FrameLayout homeFragmentTablayoutLin, @NonNull NoScrollViewPager homeFragmentVp,
      @NonNull FrameLayout homePageLayout, @NonNull AppCompatImageView searchIv,
      @NonNull View tabBgV, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.bgV = bgV;
    this.fakeStatusBar1 = fakeStatusBar1;
    this.homeFragmentTablayout = homeFragmentTablayout;
    this.homeFragmentTablayoutLin = homeFragmentTablayoutLin;
    this.homeFragmentVp = homeFragmentVp;
    this.homePageLayout = homePageLayout;
    this.searchIv = searchIv;
    this.tabBgV = tabBgV;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout
    // params. The root is added by hand below, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup. If bgV is present but fake_status_bar1 is absent, the
      // break leaves id holding fake_status_bar1, and the message names that view.
      id = R.id.bgV;
      View bgV = ViewBindings.findChildViewById(rootView, id);
      if (bgV == null) {
        break missingId;
      }

      id = R.id.fake_status_bar1;
      View fakeStatusBar1 = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar1 == null) {
        break missingId;
      }

      id = R.id.home_fragment_tablayout;
      MagicIndicator homeFragmentTablayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentTablayout == null) {
        break missingId;
      }

      id = R.id.home_fragment_tablayout_lin;
      FrameLayout homeFragmentTablayoutLin = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentTablayoutLin == null) {
        break missingId;
      }

      id = R.id.home_fragment_vp;
      NoScrollViewPager homeFragmentVp = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentVp == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this cast throws ClassCastException instead of
      // the NullPointerException below.
      FrameLayout homePageLayout = (FrameLayout) rootView;

      id = R.id.search_iv;
      AppCompatImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.tabBgV;
      View tabBgV = ViewBindings.findChildViewById(rootView, id);
      if (tabBgV == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      return new HomeFragmentLayoutBinding((FrameLayout) rootView, bgV, fakeStatusBar1,
          homeFragmentTablayout, homeFragmentTablayoutLin, homeFragmentVp, homePageLayout, searchIv,
          tabBgV, titleLl);
    }
    // Turns the int id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
