/*
 * Keeps a MagicIndicator in step with a ViewPager2 by passing the pager's page events straight on
 * to the indicator.
 */
package cool.dingstock.appbase.ext;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerIndicatorBinder {
    public static void bindMagicIndicator(final MagicIndicator indicator, ViewPager2 pager) {
        // The callback forwards scroll state, scroll offsets and page selection unchanged. No
        // handle to it is returned, so this class offers no way to unregister it.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });

    }
}
