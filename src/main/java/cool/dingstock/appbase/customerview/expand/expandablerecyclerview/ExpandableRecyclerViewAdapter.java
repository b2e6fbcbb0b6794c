/*
 * Maps a list of expandable groups onto the flat row positions a RecyclerView uses. A shared
 * ExpandableList turns each flat position into a group or child entry with its view type. An
 * ExpandCollapseController built on that same list toggles groups and calls back into this
 * adapter, which turns expand and collapse into row insert, remove and change notifications and
 * then informs the optional listeners. Subclasses create and bind the group and child holders, and
 * group holders are wired to report their clicks here, where a click may toggle the group. The
 * group-removal notify helpers must run while the group is still in the list, because positions
 * are computed from it.
 */
package cool.dingstock.appbase.customerview.expand.expandablerecyclerview;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cool.dingstock.appbase.customerview.expand.expandablerecyclerview.listeners.ExpandCollapseListener;
import cool.dingstock.appbase.customerview.expand.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import cool.dingstock.appbase.customerview.expand.expandablerecyclerview.listeners.OnGroupClickListener;
import cool.dingstock.appbase.customerview.expand.expandablerecyclerview.listeners.OnGroupRangChangeListener;
import cool.dingstock.appbase.customerview.expand.expandablerecyclerview.models.ExpandableGroup;
import cool.dingstock.appbase.customerview.expand.expandablerecyclerview.viewholders.ChildViewHolder;
import cool.dingstock.appbase.customerview.expand.expandablerecyclerview.viewholders.GroupViewHolder;

import controller.ExpandCollapseController;
import flatlist.ExpandableList;
import flatlist.ExpandableListPosition;

import java.util.List;

/**
 * An Adapter for a {@link RecyclerView} that handles an internal list of {@link ExpandableGroup}
 * objects. This class will manage creating views for groups/children in the list depending on
 * the types returned by its implemented methods.
 * <p>
 * Subclasses must specify what ViewHolders extend {@link GroupViewHolder}, {@link ChildViewHolder},
 * and implement the methods to bind those ViewHolders for the relevant group/child.
 * <p>
 * The subclass can choose if a click on a group should expand via
 * {@link #setExpandOnClick(boolean)}.
 * <p>
 * View types: 1 is a child, 2 is a group.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder, G, C>
        extends RecyclerView.Adapter
        implements ExpandCollapseListener, OnGroupClickListener
{

    public static final String EXPAND_STATE_MAP_KEY = "expandable_recyclerview_adapter_expand_state_map";

    /**
     * Shared with expandCollapseController. Every position lookup, item count and group read goes
     * through it, so any change to its groups must be matched by notify calls.
     */
    public ExpandableList flatList;

    /**
     * When true, a group click toggles that group before the external click listener is called.
     */
    public boolean expandOnClick = true;

    public ExpandCollapseController expandCollapseController;
    /**
     * Optional listeners; each one is null-checked before use, so leaving them unset is allowed.
     */
    public OnGroupClickListener onGroupClickListener;
    public GroupExpandCollapseListener groupExpandCollapseListener;
    public OnGroupRangChangeListener onGroupRangeChangeListener;
    public Context context;

    /**
     * Instantiates a new ExpandableRecyclerViewAdapter.
     *
     * @param groups List containing the list of {@link ExpandableGroup} objects used in this list
     */
    public ExpandableRecyclerViewAdapter(Context context, List<? extends ExpandableGroup<G, C>> groups) {
        flatList = new ExpandableList(groups);
        this.context = context;
        // Built after flatList so the controller works on the same instance, with this adapter as
        // its expand/collapse listener.
        expandCollapseController = new ExpandCollapseController(flatList, this);
    }


    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition,
                                               ExpandableGroup<G, C> group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition,
                                               ExpandableGroup<G, C> group);

    public void removeGroup(ExpandableGroup expandableGroup) {
        // Notification comes first because getGroupFlatPosition finds the group by its index in
        // the list; after removal the group could no longer be found.
        notifyGroupRemoved(expandableGroup);
        flatList.groups.remove(expandableGroup);
    }

    @Override
    public boolean onGroupClick(int flatPos) {
        if (expandOnClick) {
            expandCollapseController.toggleGroup(flatPos);
        }

        if (onGroupClickListener != null) {
            onGroupClickListener.onGroupClick(flatPos);
        }

        // Always returns false, whatever the toggle or the listener did.
        return false;
    }

    @Override
    public void onGroupCollapsed(int flatPos, int itemCount) {
        // Rebinds the row just before the removed range, which is treated as the group's own row,
        // so its holder redraws in its collapsed state. This happens even when itemCount is zero.
        notifyItemChanged(flatPos - 1);
        if (itemCount > 0) {
            notifyItemRangeRemoved(flatPos, itemCount);
            if (groupExpandCollapseListener != null) {
                // The group is resolved from flatPos - 1, the same row that was refreshed above.
                ExpandableListPosition listPosition = flatList.getUnflattenedPosition(flatPos - 1);
                ExpandableGroup group = getGroups().get(listPosition.groupPos);
                groupExpandCollapseListener.onGroupCollapsed(group);
            }
            onGroupRangeChange();
        }
    }

    @Override
    public void onGroupExpanded(int flatPos, int itemCount) {
        notifyItemChanged(flatPos - 1);
        if (itemCount > 0) {
            notifyItemRangeInserted(flatPos, itemCount);
            if (groupExpandCollapseListener != null) {
                // Unlike the collapse path, the group here is resolved from flatPos itself rather
                // than from flatPos - 1.
                ExpandableListPosition listPosition = flatList.getUnflattenedPosition(flatPos);
                ExpandableGroup group = getGroups().get(listPosition.groupPos);
                groupExpandCollapseListener.onGroupExpanded(group);
            }
            onGroupRangeChange();
        }
    }

    public int getChildPosition(int position) {
        ExpandableListPosition listPosition = flatList.getUnflattenedPosition(position);
        // Group rows return -1; child rows return their index inside the group, taken from the
        // unflattened position.
        if (getItemType(position) == 2) {
            return -1;
        } else {
            return listPosition.childPos;
        }
    }

    public ExpandableGroup getExpandableGroup(int flatPosition) {
        ExpandableListPosition listPosition = flatList.getUnflattenedPosition(flatPosition);
        return flatList.getExpandableGroup(listPosition);

    }

    /**
     * Walks the groups in order, counting one row per group and one per counted child, and
     * compares children by identity (==), not equals. For a group that does not show all items,
     * counting starts at getCollapsedCount(). Example: group A shows all of its 2 items, and group
     * B has collapsed count 1 and 3 items. A is row 0 and its children are rows 1 and 2; B is row
     * 3, and B's items at indexes 1 and 2 are rows 4 and 5. Returns -1 when nothing matches.
     */
    public int indexOfChild(Object child) {
        int size = flatList.groups.size();
        int flatPos = -1;
        for (int i = 0; i < size; i++) {
            ExpandableGroup expandableGroup = flatList.groups.get(i);
            List children = expandableGroup.getItems();
            flatPos++;
            if (expandableGroup.isShowAllItems()) {
                int j = 0;
                int localSize = children.size();
                for (; j < localSize; j++) {
                    flatPos++;
                    if (children.get(j) == child) {
                        return flatPos;
                    }
                }
            } else {
                for (int j = expandableGroup.getCollapsedCount(); j < children.size(); j++) {
                    flatPos++;
                    if (children.get(j) == child) {
                        return flatPos;
                    }
                }
            }

        }
        return -1;
    }

    public int getGroupFlatPosition(ExpandableGroup group) {
        // Adds one row for each earlier group plus its shown children: all of its items if
        // isShowAllItems, otherwise getVisibleCount(). Example: earlier groups showing 2 and 0
        // children give (1 + 2) + (1 + 0) = 4. If the group is absent, indexOf gives -1, the loop
        // does not run and 0 is returned.
        int groupIndex = flatList.groups.indexOf(group);
        int size = 0;
        for (int i = 0; i < groupIndex; i++) {
            ExpandableGroup prevGroup = flatList.groups.get(i);
            size++;
            size += prevGroup.isShowAllItems() ? prevGroup.getItems().size() : prevGroup.getVisibleCount();
        }
        return size;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {

        ExpandableListPosition listPosition = flatList.getUnflattenedPosition(flatPosition);

        ExpandableGroup group = flatList.getExpandableGroup(listPosition);
        // Type 2 is a group row and type 1 a child row; any other type binds nothing.
        switch (listPosition.type) {
            case 2:
                GroupViewHolder groupHolder = (GroupViewHolder) holder;
                onBindGroupViewHolder((GVH) groupHolder, flatPosition, group);
                // After the subclass binds the data, the holder's expanded look is set from the
                // controller's state, so a recycled holder does not keep the look of its previous
                // group.
                if (isExpanded(group)) {
                    groupHolder.expand();
                } else {
                    groupHolder.collapse();
                }
                break;
            case 1:
                CVH childHolder = (CVH) holder;
                onBindChildViewHolder(childHolder, flatPosition, group, listPosition.childPos);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                GVH gvh = onCreateGroupViewHolder(parent, viewType);
                // Only group holders get this adapter as their click listener, which routes their
                // clicks into onGroupClick.
                gvh.setOnGroupClickListener(this);
                return gvh;
            case 1:
                return onCreateChildViewHolder(parent, viewType);
            default:
                // Any view type other than 1 or 2 throws.
                throw new IllegalArgumentException("viewType is not valid");
        }
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null &&
                savedInstanceState.containsKey(EXPAND_STATE_MAP_KEY)) {
            // Only checks that the key is present and then rebinds every row; the value stored
            // under the key is not read here.
            notifyDataSetChanged();
        }
    }

    public void onGroupRangeChange() {
        if (onGroupRangeChangeListener != null) {
            onGroupRangeChangeListener.onGroupRangeChange();
        }
    }


    public void setExpandOnClick(boolean expandOnClick) {
        this.expandOnClick = expandOnClick;
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.onGroupClickListener = listener;
    }

    public void setGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        groupExpandCollapseListener = listener;
    }

    public void setOnGroupRangeChangeListener(OnGroupRangChangeListener listener) {
        onGroupRangeChangeListener = listener;
    }

    public boolean toggleGroup(int flatPos) {
        return expandCollapseController.toggleGroup(flatPos);
    }

    public boolean toggleGroup(ExpandableGroup group) {
        return expandCollapseController.toggleGroup(group);
    }

    @Override
    public int getItemCount() {
        // The row count is the flat list's visible count, so it changes as groups expand or
        // collapse.
        return flatList.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int flatPosition) {
        // Each call unflattens the position anew; getItemType and isGroup go through this same
        // lookup.
        return flatList.getUnflattenedPosition(flatPosition).type;
    }

    public List<? extends ExpandableGroup> getGroups() {
        return flatList.groups;
    }

    public void notifyGroupRemovedAt(int flatPosition) {
        ExpandableGroup expandableGroup = getExpandableGroup(flatPosition);
        // An expanded group removes its own row plus getCollapsedCount() rows; otherwise only the
        // group row is removed. Example: with collapsed count 3 and the group expanded, 4 rows are
        // removed starting at flatPosition.
        if (isGroupExpanded(flatPosition)) {
            notifyItemRangeRemoved(flatPosition, expandableGroup.getCollapsedCount() + 1);
        } else {
            notifyItemRemoved(flatPosition);
        }
        onGroupRangeChange();
    }

    /**
     * Like {@link RecyclerView} 's notifyItemRemoved
     */
    public void notifyGroupChildrenRemoved(int flatPosition, ExpandableGroup expandableGroup) {
        // Uses the same row counts as notifyGroupRemovedAt, but takes the group as an argument
        // instead of looking it up.
        if (isGroupExpanded(flatPosition)) {
            notifyItemRangeRemoved(flatPosition, expandableGroup.getCollapsedCount() + 1);
        } else {
            notifyItemRemoved(flatPosition);
        }

        onGroupRangeChange();
    }

    public void notifyGroupRemoved(ExpandableGroup expandableGroup) {
        int flatPosition = getGroupFlatPosition(expandableGroup);
        // An expanded group removes every item plus the group row; otherwise it removes
        // getVisibleCount() rows plus the group row. Example: with 5 items and 2 visible when
        // collapsed, 6 rows are removed when expanded and 3 otherwise.
        if (isGroupExpanded(flatPosition)) {
            notifyItemRangeRemoved(flatPosition, expandableGroup.getItems().size() + /*itself*/1);
        } else {
            notifyItemRangeRemoved(flatPosition, expandableGroup.getVisibleCount() + 1/*itself*/);
        }
        onGroupRangeChange();
    }


    public int getItemType(int flatPosition) {
        return getItemViewType(flatPosition);
    }

    public boolean isGroup(int position) {
        return getItemType(position) == 2;
    }

    /**
     * Takes a flat position, while isExpanded takes the group object; both ask the controller.
     */
    public boolean isGroupExpanded(int group) {
        return expandCollapseController.isGroupExpanded(group);
    }

    public boolean isExpanded(ExpandableGroup group) {
        return expandCollapseController.isGroupExpanded(group);
    }

}
