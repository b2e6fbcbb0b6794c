/*
 * Up to three linked wheels side by side (date, time, region pickers): the first wheel shows the
 * top-level items; the second shows what the provider gives for the first wheel's selection, and
 * the third (with a LinkageDataProvider) what it gives for the first two. Moving a wheel refills
 * the wheels after it. Style setters apply to all three wheels.
 */
package com.syvonix.lib.applet.externallib.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;

import com.syvonix.lib.applet.externallib.picker.provider.LinkageDataProvider;
import com.syvonix.lib.applet.externallib.picker.provider.SingleWheelDataProvider;
import com.syvonix.lib.applet.externallib.wheel.WheelView;
import com.syvonix.lib.applet.externallib.wheel.adapter.ArrayWheelAdapter;
import com.syvonix.lib.applet.externallib.wheel.formatter.ItemFormatter;
import com.syvonix.lib.applet.externallib.wheel.listener.OnItemSelectedListener;
import com.syvonix.lib.applet.picker.model.LinkageItem;

import java.util.Collections;
import java.util.List;

public class LinkagePickerView extends LinearLayout {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    /**
     * With no provider, wheels 2 and 3 stay empty; a provider that is not a LinkageDataProvider
     * leaves wheel 3 empty.
     */
    private SingleWheelDataProvider provider;
    /**
     * These cached style values back the getters and are updated only by this class's setters.
     * Changes made directly on a wheel from getLinkageNWheelView are not reflected here.
     */
    private ItemFormatter textFormatter;
    private float textSize = 16f;
    private boolean curved;
    private boolean showDivider;

    public LinkagePickerView(Context context) {
        this(context, null);
    }

    public LinkagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // All three wheels are always added, so a two-level picker still reserves a third of the
        // width for an empty wheel.
        wheel1 = addWheel(context);
        wheel2 = addWheel(context);
        wheel3 = addWheel(context);
        // A user move on wheel 1 refills wheel 2 at its first item, and refill2 then resets wheel
        // 3 as well.
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, ArrayWheelAdapter<?> adapter, int position) {
                refill2(0);
            }
        });
        // A user move on wheel 2 refills only wheel 3; wheel 3 has no listener because nothing
        // follows it.
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, ArrayWheelAdapter<?> adapter, int position) {
                refill3(0);
            }
        });
    }

    private WheelView addWheel(Context context) {
        WheelView w = new WheelView(context);
        // Width 0 with weight 1 splits the row into equal thirds.
        addView(w, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return w;
    }

    /**
     * The provider reads wheel 1's current selection, so wheel 1 must be positioned before this
     * runs. Wheel 3 is then refilled at its first item.
     */
    private void refill2(int position) {
        List<Object> options = provider == null ? Collections.emptyList() : provider.getOptions(wheel1);
        wheel2.setData(options);
        // WheelView.setSelectedPosition does not call the listener, so the next wheel must be
        // refilled explicitly here. A position past the end is clamped, so with 3 options,
        // position 5 selects 2.
        wheel2.setSelectedPosition(position);
        refill3(0);
    }

    private void refill3(int position) {
        // A null provider fails instanceof too, so it also yields an empty list.
        List<Object> options = provider instanceof LinkageDataProvider
                ? ((LinkageDataProvider) provider).getOptions(wheel1, wheel2) : Collections.emptyList();
        wheel3.setData(options);
        wheel3.setSelectedPosition(position);
    }

    /** The top-level items and how the next wheels follow them. */
    public void setData(List<?> data, SingleWheelDataProvider provider) {
        // Stored before refill2, which reads it.
        this.provider = provider;
        wheel1.setData(data);
        wheel1.setSelectedPosition(0);
        refill2(0);
    }

    public void setSelectedPosition(int position1, int position2, int position3) {
        wheel1.setSelectedPosition(position1);
        // refill2 already refills wheel 3 at 0; the refill3 call after it rebuilds wheel 3 at
        // position3.
        refill2(position2);
        refill3(position3);
    }

    /** Selects the items whose shown text matches (levels without a match keep their first item). */
    public void setSelectedItems(String item1, String item2, String item3, boolean smooth) {
        // indexOfText gives -1 for no match (a null item1 included), and max maps that to the
        // first item. Wheel 1 never scrolls smoothly; only levels 2 and 3 honour smooth.
        int p1 = Math.max(0, wheel1.indexOfText(item1));
        wheel1.setSelectedPosition(p1);
        refill2(0);
        // Matched only after refill2, so item2 is looked up among the options for the newly
        // selected first item.
        int p2 = Math.max(0, wheel2.indexOfText(item2));
        wheel2.setSelectedPosition(p2, smooth);
        refill3(0);
        // A null item3 leaves wheel 3 on the first item chosen by refill3(0).
        if (item3 != null) {
            wheel3.setSelectedPosition(Math.max(0, wheel3.indexOfText(item3)), smooth);
        }
    }

    public void setSelectedItems(String item1, String item2, boolean smooth) {
        // Two-level form: the third wheel stays on its first item.
        setSelectedItems(item1, item2, null, smooth);
    }

    public WheelView getLinkage1WheelView() {
        return wheel1;
    }

    public WheelView getLinkage2WheelView() {
        return wheel2;
    }

    public WheelView getLinkage3WheelView() {
        return wheel3;
    }

    private static LinkageItem asLinkageItem(Object o) {
        // Any other type, or null, gives null rather than a cast failure.
        return o instanceof LinkageItem ? (LinkageItem) o : null;
    }

    /** The first wheel's selection when the wheels show LinkageItems, else null. */
    public LinkageItem getLinkage1SelectedItem() {
        return asLinkageItem(wheel1.getSelectedItem());
    }

    public LinkageItem getLinkage2SelectedItem() {
        return asLinkageItem(wheel2.getSelectedItem());
    }

    public LinkageItem getLinkage3SelectedItem() {
        return asLinkageItem(wheel3.getSelectedItem());
    }

    // ---- style (all wheels) ----

    public ItemFormatter getTextFormatter() {
        return textFormatter;
    }

    public void setTextFormatter(ItemFormatter formatter) {
        textFormatter = formatter;
        wheel1.setTextFormatter(formatter);
        wheel2.setTextFormatter(formatter);
        wheel3.setTextFormatter(formatter);
    }

    public void setAutoFitTextSize(boolean autoFit) {
        // Not cached here, so there is no matching getter.
        wheel1.setAutoFitTextSize(autoFit);
        wheel2.setAutoFitTextSize(autoFit);
        wheel3.setAutoFitTextSize(autoFit);
    }

    /**
     * Each wheel raises the count to at least 3 and to an odd number, so 4 becomes 5.
     */
    public void setVisibleItems(int count) {
        wheel1.setVisibleItems(count);
        wheel2.setVisibleItems(count);
        wheel3.setVisibleItems(count);
    }

    public float getTextSize() {
        return textSize;
    }

    /** Text size in sp. */
    public void setTextSize(float sizeSp) {
        // Cached in sp as given; each wheel converts it to pixels itself.
        textSize = sizeSp;
        wheel1.setTextSize(sizeSp);
        wheel2.setTextSize(sizeSp);
        wheel3.setTextSize(sizeSp);
    }

    public boolean isCurved() {
        return curved;
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        wheel1.setCurved(curved);
        wheel2.setCurved(curved);
        wheel3.setCurved(curved);
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        wheel1.setShowDivider(show);
        wheel2.setShowDivider(show);
        wheel3.setShowDivider(show);
    }

    public void setSelectedTextColorRes(@ColorRes int res) {
        wheel1.setSelectedTextColorRes(res);
        wheel2.setSelectedTextColorRes(res);
        wheel3.setSelectedTextColorRes(res);
    }

    public void setNormalTextColorRes(@ColorRes int res) {
        wheel1.setNormalTextColorRes(res);
        wheel2.setNormalTextColorRes(res);
        wheel3.setNormalTextColorRes(res);
    }

    public void setDividerColorRes(@ColorRes int res) {
        wheel1.setDividerColorRes(res);
        wheel2.setDividerColorRes(res);
        wheel3.setDividerColorRes(res);
    }

    /** Divider thickness in dp. */
    public void setDividerHeight(float heightDp) {
        wheel1.setDividerHeight(heightDp);
        wheel2.setDividerHeight(heightDp);
        wheel3.setDividerHeight(heightDp);
    }

    /** Space between items in dp. */
    public void setLineSpacing(float spacingDp) {
        wheel1.setLineSpacing(spacingDp);
        wheel2.setLineSpacing(spacingDp);
        wheel3.setLineSpacing(spacingDp);
    }
}
