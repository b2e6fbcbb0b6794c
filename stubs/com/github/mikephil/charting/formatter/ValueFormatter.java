/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting): turns axis values into
 * label text. Subclasses override getAxisLabel or getFormattedValue.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    /** Plain number with at most one decimal, e.g. 1250.0 gives "1250" and 3.25 gives "3.2". */
    public String getFormattedValue(float value) {
        return new DecimalFormat("0.#").format(value);
    }

    /** Label for a value on the given axis; by default the same text as getFormattedValue. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
