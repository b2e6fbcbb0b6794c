/*
 * Renders a header row of size tabs from a list of string pairs, using only each pair's first
 * value as a tab title. Each onSetViewsData call rebuilds the navigator and adapter from the
 * current data, then restores the remembered selection from sizeIndex. A tab click updates
 * sizeIndex, moves the indicator through the shared FragmentContainerHelper, notifies the optional
 * SizeSelectListener and records an analytics event with the clicked title.
 */
package cool.dingstock.price.adapter.head;

import android.graphics.Color;
import android.util.Pair;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.tablayout.TabTitleAdapter;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.util.Logger;
import cool.dingstock.lib_base.util.ScreenUtils;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PriceAutoLinkHead extends HeaderItem<List<Pair<String, String>>> {

    /**
     * Receives the zero-based index of the clicked tab, which is also the position of its pair in
     * the header's list.
     */
    public interface SizeSelectListener {
        void onSizeSelected(final int size);
    }

    @BindView(R2.id.price_head_auto_link_indicator)
    MagicIndicator indicator;

    private FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    /**
     * Survives rebinds because it lives on the item; it starts at 0, so the first tab is selected
     * at first.
     */
    private int sizeIndex;

    private SizeSelectListener listener;



    public PriceAutoLinkHead(List<Pair<String, String>> objent) {
        super(objent);
    }

    public void setListener(SizeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.price_head_auto_link;
    }

    @Override
    public void onSetViewsData(ItemViewHolder viewHolder, int position, int flag) {

        // Titles keep data order, so a tab index maps back to the same pair in getData().
        final List<String> sizeList = new ArrayList<>();
        for (Pair<String, String> e : getData()){
            sizeList.add(e.first);
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        TabTitleAdapter adapter = new TabTitleAdapter(sizeList);
        adapter.setTextSize(15F, 15F);
        adapter.setIndicator(getColor(R.color.common_dc_theme_color), ScreenUtils.dp2px(10F), -1);
        adapter.setNormalColor(Color.parseColor("#A1A8B3"));
        adapter.setOnTabClickListener(index -> {
            sizeIndex = index;
            Logger.debug("Click sizeIndex="+index);
            // false moves the indicator to the tab without smooth scrolling.
            indicatorHelper.handlePageSelected(index, false);
            if (listener != null) {
                listener.onSizeSelected(index);
            }
            Tracker.trackSizeClick(sizeList.get(index));
        });
        Logger.debug("onSetViewsData sizeIndex="+sizeIndex);
        indicatorHelper.attachMagicIndicator(indicator);
        commonNavigator.setAdapter(adapter);
        indicator.setNavigator(commonNavigator);
        // Runs after setNavigator so the new navigator receives the restored selection instead of
        // showing the first tab on every rebind.
        indicator.onPageSelected(sizeIndex);
    }           

    @Override
    public void onSetViews(ItemViewHolder viewHolder, int position, int flag) {

    }


}
