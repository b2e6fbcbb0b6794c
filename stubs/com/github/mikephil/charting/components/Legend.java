/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting): the legend under the
 * chart, one coloured square and label per labelled data set.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public Legend() {
        mYOffset = 3f;
    }
}
