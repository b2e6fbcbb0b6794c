// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): a title that can
// report the bounds of its content (for indicators that wrap the text rather than the whole tab).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
