/*
 * The groups of an expandable list laid out as flat rows: each group is one row followed by the
 * rows of its shown children (all items while the group shows all, else the items from its
 * collapsed count on).
 */
package flatlist;

import java.util.List;

import cool.dingstock.appbase.customerview.expand.expandablerecyclerview.models.ExpandableGroup;

public class ExpandableList {
    public List<? extends ExpandableGroup> groups;

    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    /** Index in the group's items of its first shown child. */
    public static int firstShownChild(ExpandableGroup group) {
        return group.isShowAllItems() ? 0 : group.getCollapsedCount();
    }

    private static int rowCount(ExpandableGroup group) {
        return 1 + group.getItems().size() - firstShownChild(group);
    }

    public int getVisibleItemCount() {
        int count = 0;
        for (ExpandableGroup group : groups) {
            count += rowCount(group);
        }
        return count;
    }

    /** The group row of groups.get(groupIndex). */
    public int getFlattenedGroupIndex(int groupIndex) {
        int flatPos = 0;
        for (int i = 0; i < groupIndex; i++) {
            flatPos += rowCount(groups.get(i));
        }
        return flatPos;
    }

    public ExpandableListPosition getUnflattenedPosition(int flatPos) {
        int rest = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            ExpandableGroup group = groups.get(i);
            if (rest == 0) {
                return new ExpandableListPosition(i, -1, ExpandableListPosition.GROUP);
            }
            int rows = rowCount(group);
            if (rest < rows) {
                return new ExpandableListPosition(i, firstShownChild(group) + rest - 1, ExpandableListPosition.CHILD);
            }
            rest -= rows;
        }
        throw new IndexOutOfBoundsException("Unknown flat position " + flatPos);
    }

    public ExpandableGroup getExpandableGroup(ExpandableListPosition listPosition) {
        return groups.get(listPosition.groupPos);
    }
}
