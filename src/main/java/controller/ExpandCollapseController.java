/*
 * Opens and closes the groups of an ExpandableList. Opening a group shows the children it kept
 * folded (the first collapsed-count items, right under the group row); closing folds them again.
 * The listener hears the first row that came or went and how many.
 */
package controller;

import cool.dingstock.appbase.customerview.expand.expandablerecyclerview.listeners.ExpandCollapseListener;
import cool.dingstock.appbase.customerview.expand.expandablerecyclerview.models.ExpandableGroup;
import flatlist.ExpandableList;
import flatlist.ExpandableListPosition;

public class ExpandCollapseController {
    private final ExpandableList expandableList;
    private final ExpandCollapseListener listener;

    public ExpandCollapseController(ExpandableList expandableList, ExpandCollapseListener listener) {
        this.expandableList = expandableList;
        this.listener = listener;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        return group.isShowAllItems();
    }

    /** Whether the group of the row at flatPos is open. */
    public boolean isGroupExpanded(int flatPos) {
        ExpandableListPosition position = expandableList.getUnflattenedPosition(flatPos);
        return expandableList.getExpandableGroup(position).isShowAllItems();
    }

    /** Opens or closes the group of the row at flatPos; true when it is open afterwards. */
    public boolean toggleGroup(int flatPos) {
        ExpandableListPosition position = expandableList.getUnflattenedPosition(flatPos);
        return toggle(position.groupPos);
    }

    /** Opens or closes the group; true when it is open afterwards. */
    public boolean toggleGroup(ExpandableGroup group) {
        return toggle(expandableList.groups.indexOf(group));
    }

    private boolean toggle(int groupIndex) {
        ExpandableGroup group = expandableList.groups.get(groupIndex);
        int firstChildRow = expandableList.getFlattenedGroupIndex(groupIndex) + 1;
        int folded = group.getCollapsedCount();
        if (group.isShowAllItems()) {
            group.setShowAllItems(false);
            if (listener != null) {
                listener.onGroupCollapsed(firstChildRow, folded);
            }
            return false;
        }
        group.setShowAllItems(true);
        if (listener != null) {
            listener.onGroupExpanded(firstChildRow, folded);
        }
        return true;
    }
}
