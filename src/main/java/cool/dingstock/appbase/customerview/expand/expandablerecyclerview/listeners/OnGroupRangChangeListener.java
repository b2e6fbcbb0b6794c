package cool.dingstock.appbase.customerview.expand.expandablerecyclerview.listeners;

/**
 * Told after a group opened or closed, when the rows of the list have moved.
 */
public interface OnGroupRangChangeListener {

    void onGroupRangeChange();
}
