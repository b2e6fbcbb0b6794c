/*
 * Binds the region-raffle activity's title bar, tab indicator, pager and settings text to views in
 * the source layout through required ButterKnife lookups. These lookups throw when an id is
 * missing or has the wrong type. unbind nulls the fields, clearing the stored target first so that
 * a second unbind throws.
 */
package cool.dingstock.home.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeRegionRaffleActivity_ViewBinding implements Unbinder {
  private HomeRegionRaffleActivity target;

  public HomeRegionRaffleActivity_ViewBinding(HomeRegionRaffleActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.home_activity_region_raffle_titlebar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_activity_region_raffle_tab, "field 'tabLayout'", MagicIndicator.class);
    // The pager and indicator bound here are the views that setTabData fills with fresh adapters.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_activity_region_raffle_page, "field 'viewPager'", ViewPager.class);
    target.settingTxt = Utils.findRequiredViewAsType(source, R.id.home_activity_region_raffle_tab_setting, "field 'settingTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRegionRaffleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.settingTxt = null;
  }
}
