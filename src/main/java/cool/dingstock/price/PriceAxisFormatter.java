package cool.dingstock.price;

import com.github.mikephil.charting.formatter.ValueFormatter;

import cool.dingstock.lib_base.util.TimeUtils;

/**
 * X-axis labels of the price trend chart: the points' x values are their dates in seconds,
 * shown as month-day.
 */
public class PriceAxisFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return TimeUtils.formatWithPattern((long) value, "MM-dd");
    }
}
