/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting): what a line chart reads
 * from each of its data sets.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();

    int getColor();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    boolean isDrawValuesEnabled();

    LineDataSet.Mode getMode();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
