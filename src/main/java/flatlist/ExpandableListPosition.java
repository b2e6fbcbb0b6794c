/*
 * Where a flat row of an expandable list points: the group's index, the child's index in that
 * group's items (-1 on a group row) and the row's view type (2 a group, 1 a child).
 */
package flatlist;

public class ExpandableListPosition {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public int groupPos;
    public int childPos;
    public int type;

    public ExpandableListPosition(int groupPos, int childPos, int type) {
        this.groupPos = groupPos;
        this.childPos = childPos;
        this.type = type;
    }
}
