/*
 * Builds MagicIndicator tab titles from a private copy of the strings, so later changes to the
 * caller's list are not seen. Each style setter stores its value and calls notifyDataSetChanged,
 * so the navigator builds the titles and the indicator again with it. The listener setters do not,
 * since the click lambdas read the listener fields only at tap time. Text size and bold are read
 * in onSelected and onDeselected; colours and padding are read when a title is built.
 */
package cool.dingstock.appbase.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab titles of a MagicIndicator CommonNavigator: one text title per string, drawn larger and darker
 * when selected, with a short line under the selected one. A tap reports the tab's index to the
 * click listener and then to the select listener.
 */
public class TabTitleAdapter extends CommonNavigatorAdapter {

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public interface OnTabSelectListener {
        void onTabSelect(int index);
    }

    /**
     * Filled once in the constructor; a null list leaves it empty, so getCount returns 0.
     */
    private final List<String> titles = new ArrayList<>();
    private float normalTextSize = 14f;
    private float selectedTextSize = 16f;
    private int normalColor = Color.parseColor("#8F94A3");
    private int selectedColor = Color.parseColor("#25262A");
    private boolean boldSelected;
    private int indicatorColor;
    /**
     * Any int is a valid colour, 0 included, so this flag rather than a sentinel tells whether
     * setIndicator was called. Until it is called, the line takes selectedColor.
     */
    private boolean hasIndicatorColor;
    private int indicatorWidthPx = -1;
    private int indicatorHeightPx = -1;
    /**
     * -1 leaves each title's own padding; 0 or more replaces its left and right padding and sets
     * top and bottom to 0.
     */
    private int titlePaddingPx = -1;
    private OnTabClickListener onTabClickListener;
    private OnTabSelectListener onTabSelectListener;

    public TabTitleAdapter(List<String> titles) {
        if (titles != null) {
            this.titles.addAll(titles);
        }
    }

    /** Text sizes in sp of an unselected and of the selected title. */
    public void setTextSize(float normalSp, float selectedSp) {
        this.normalTextSize = normalSp;
        this.selectedTextSize = selectedSp;
        notifyDataSetChanged();
    }

    /** The selected title in bold as well. */
    public void applyStyle() {
        this.boldSelected = true;
        notifyDataSetChanged();
    }

    public void setNormalColor(int color) {
        this.normalColor = color;
        notifyDataSetChanged();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
        notifyDataSetChanged();
    }

    /** The line under the selected title: its colour and its size in px (0 or less keeps the default). */
    public void setIndicator(int color, int widthPx, int heightPx) {
        this.indicatorColor = color;
        this.hasIndicatorColor = true;
        this.indicatorWidthPx = widthPx;
        this.indicatorHeightPx = heightPx;
        notifyDataSetChanged();
    }

    /** Space in px left and right of each title. */
    public void setTitlePadding(int paddingPx) {
        this.titlePaddingPx = paddingPx;
        notifyDataSetChanged();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    /**
     * Any out-of-range index, negative ones included, gives null instead of throwing.
     */
    public String getTitle(int index) {
        return index >= 0 && index < titles.size() ? titles.get(index) : null;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
            @Override
            public void onSelected(int i, int totalCount) {
                super.onSelected(i, totalCount);
                // Size and bold are set anew at every selection change, from the fields as they
                // are at that moment.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
                getPaint().setFakeBoldText(boldSelected);
                // setFakeBoldText changes only the Paint, which does not redraw the view by
                // itself, hence invalidate.
                invalidate();
            }

            @Override
            public void onDeselected(int i, int totalCount) {
                super.onDeselected(i, totalCount);
                setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                // Bold is cleared on every deselection, whatever boldSelected is.
                getPaint().setFakeBoldText(false);
                invalidate();
            }
        };
        // index comes from the navigator and lies below getCount. The copied list never changes
        // after construction, so get stays in range.
        titleView.setText(titles.get(index));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(selectedColor);
        if (titlePaddingPx >= 0) {
            titleView.setPadding(titlePaddingPx, 0, titlePaddingPx, 0);
        }
        // Both listeners get the same index, the click listener first; either may be null.
        titleView.setOnClickListener(v -> {
            if (onTabClickListener != null) {
                onTabClickListener.onTabClick(index);
            }
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabSelect(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Defaults are 12dp wide and 3dp high, and the radius is always 1.5dp.
        indicator.setLineWidth(indicatorWidthPx > 0 ? indicatorWidthPx : UIUtil.dip2px(context, 12));
        indicator.setLineHeight(indicatorHeightPx > 0 ? indicatorHeightPx : UIUtil.dip2px(context, 3));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        // selectedColor is read here, so without setIndicator the line follows the latest
        // setSelectedColor at each rebuild.
        indicator.setColors(hasIndicatorColor ? indicatorColor : selectedColor);
        return indicator;
    }
}
