package cool.dingstock.appbase.customerview.expand.expandablerecyclerview.listeners;

import cool.dingstock.appbase.customerview.expand.expandablerecyclerview.models.ExpandableGroup;

/**
 * Told which group was opened or closed.
 */
public interface GroupExpandCollapseListener {

    void onGroupExpanded(ExpandableGroup group);

    void onGroupCollapsed(ExpandableGroup group);
}
