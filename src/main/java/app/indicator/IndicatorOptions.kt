/*
 * Slider geometry of a page indicator, in pixels: the width of one slider and the gap between
 * two.
 */
package app.indicator

class IndicatorOptions {
    var sliderWidth: Float = 0f
    var sliderGap: Float = 0f
}
