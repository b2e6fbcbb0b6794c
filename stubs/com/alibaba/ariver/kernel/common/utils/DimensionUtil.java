/*
 * Stand-in for the Ariver (mini-program container) SDK: dp to px with the context's display density.
 */
package com.alibaba.ariver.kernel.common.utils;

import android.content.Context;

public class DimensionUtil {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
