// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): the navigator
// contract that a MagicIndicator hosts and forwards pager events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called once the navigator view has been added to its MagicIndicator. */
    void onAttachToMagicIndicator();

    /** Called before the navigator is replaced or removed. */
    void onDetachFromMagicIndicator();

    /** Rebuilds the navigator's views from its data. */
    void notifyDataSetChanged();
}
