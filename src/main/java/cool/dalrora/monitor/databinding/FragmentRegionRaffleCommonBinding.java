/*
 * Binds the fragment_region_raffle_common layout: a LinearLayout root with an empty-state layer, a
 * ViewPager, a MagicIndicator tab strip and a settings image. inflate creates the tree and hands
 * it to bind, which finds the four children by id and throws a NullPointerException naming the
 * first missing one. A binding always holds all five views.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cool.dalrora.monitor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentRegionRaffleCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayer;

  @NonNull
  public final ViewPager homeActivityRegionRafflePage;

  @NonNull
  public final MagicIndicator homeActivityRegionRaffleTab;

  @NonNull
  public final AppCompatImageView homeActivityRegionRaffleTabSetting;

  public FragmentRegionRaffleCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayer, @NonNull ViewPager homeActivityRegionRafflePage,
      @NonNull MagicIndicator homeActivityRegionRaffleTab,
      @NonNull AppCompatImageView homeActivityRegionRaffleTabSetting) {
    this.rootView = rootView;
    this.emptyLayer = emptyLayer;
    this.homeActivityRegionRafflePage = homeActivityRegionRafflePage;
    this.homeActivityRegionRaffleTab = homeActivityRegionRaffleTab;
    this.homeActivityRegionRaffleTabSetting = homeActivityRegionRaffleTabSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionRaffleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionRaffleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; with attachToParent true it is then added to parent, which
    // must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_region_raffle_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionRaffleCommonBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Lookup order is empty_layer, page, tab, tab setting; a tree missing both the ViewPager and
    // the MagicIndicator reports only the ViewPager's id.
    missingId: {
      id = R.id.empty_layer;
      LinearLayout emptyLayer = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayer == null) {
        break missingId;
      }

      id = R.id.home_activity_region_raffle_page;
      ViewPager homeActivityRegionRafflePage = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityRegionRafflePage == null) {
        break missingId;
      }

      id = R.id.home_activity_region_raffle_tab;
      MagicIndicator homeActivityRegionRaffleTab = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityRegionRaffleTab == null) {
        break missingId;
      }

      id = R.id.home_activity_region_raffle_tab_setting;
      // Typed as AppCompatImageView, so a view with this id of another class throws
      // ClassCastException at this assignment instead of the missing-view error.
      AppCompatImageView homeActivityRegionRaffleTabSetting = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityRegionRaffleTabSetting == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast to LinearLayout is the last check on
      // the tree.
      return new FragmentRegionRaffleCommonBinding((LinearLayout) rootView, emptyLayer,
          homeActivityRegionRafflePage, homeActivityRegionRaffleTab,
          homeActivityRegionRaffleTabSetting);
    }
    // getResourceName turns the numeric id into the package-qualified resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
