package cool.dingstock.appbase.customerview.expand.expandablerecyclerview.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of an expandable list: the group's own data and its children. While the group is
 * closed the first collapsedCount children stay folded away and the rest show; when all items are
 * shown (the group is open) every child shows.
 *
 * @param <G> the group's data
 * @param <C> a child's data
 */
public class ExpandableGroup<G, C> {

    private G group;
    private final List<C> items;
    private int collapsedCount;
    private boolean showAllItems;

    public ExpandableGroup(G group, List<C> items) {
        this(group, items, items == null ? 0 : items.size());
    }

    public ExpandableGroup(G group, List<C> items, int collapsedCount) {
        this.group = group;
        this.items = items == null ? new ArrayList<>() : items;
        this.collapsedCount = Math.max(0, Math.min(collapsedCount, this.items.size()));
    }

    public G getGroup() {
        return group;
    }

    public void setGroup(G group) {
        this.group = group;
    }

    public List<C> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    /** How many children stay folded while the group is closed. */
    public int getCollapsedCount() {
        return Math.min(collapsedCount, items.size());
    }

    public void setCollapsedCount(int collapsedCount) {
        this.collapsedCount = Math.max(0, collapsedCount);
    }

    public boolean isShowAllItems() {
        return showAllItems;
    }

    public void setShowAllItems(boolean showAllItems) {
        this.showAllItems = showAllItems;
    }

    /** Child rows shown now: all when open, the unfolded ones when closed. */
    public int getVisibleCount() {
        return showAllItems ? items.size() : items.size() - getCollapsedCount();
    }
}
