package cool.dingstock.appbase.customerview.expand.expandablerecyclerview.listeners;

/**
 * Told by the expand/collapse controller when a group opens or closes: the flat position of its
 * first child row and how many child rows appeared or went away.
 */
public interface ExpandCollapseListener {

    void onGroupExpanded(int flatPos, int itemCount);

    void onGroupCollapsed(int flatPos, int itemCount);
}
