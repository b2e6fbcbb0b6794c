/*
 * Flattens header items, plain items, numbered sections, footer items and two built-in rows (a
 * state row and a load-more row) into one position space. getItemCount, getRowItem and positionOf
 * walk the rows in the same order, and bodyCount decides whether the body holds the real rows or a
 * single state row, so these must change together. getItemViewType maps each item class and its
 * own view type to a small internal id and stores a sample item that onCreateViewHolder inflates
 * from. Binding the load-more row drives paging through loadMoreState.
 */
package cool.dingstock.appbase.widget.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.ButterKnife;

import cool.dingstock.appbase.databinding.CommonRecyclerEmptyBinding;
import cool.dingstock.appbase.databinding.CommonRecyclerErrorBinding;
import cool.dingstock.appbase.databinding.CommonRecyclerLoadMoreBinding;
import cool.dingstock.appbase.widget.recyclerview.item.FooterItem;
import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;

/**
 * List adapter of {@link RecyclerItem}s. Rows are laid out as: the header items, then the items
 * (or, when there are none, one state row for loading, empty or error), then the footer items, then
 * the load-more row while paging is on. Each item inflates its own layout; rows of the same item
 * class and view type share holders. Paging: once enabled, binding the load-more row asks the
 * listener for the next page; loadMoreComplete allows the next request, loadMoreEnd shows that no
 * more pages exist, and a failed page can be retried by tapping the row.
 *
 * @param <I> the item type
 */
public class RecyclerAdapter<I extends RecyclerItem> extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * For plain items the second and third arguments are the item's own view type and its current
     * index among the plain items. For section rows they are the section key and the index in the
     * section, with -1 for a section head. Header and footer rows get no click listener from this
     * adapter.
     */
    public interface OnItemClickListener<I extends RecyclerItem> {
        void onItemClick(I item, int viewType, int position);
    }

    /**
     * Runs at most once for each change from IDLE to LOADING in requestMore. No further page is
     * asked for until loadMoreComplete, a retry tap or a reset returns the state to IDLE.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** Paging state of the load-more row. */
    public enum LoadMoreState {
        /**
         * IDLE lets the next binding of the load-more row request a page. LOADING blocks repeat
         * requests. FAILED shows a retry text whose tap returns to IDLE. END shows the end text
         * and never requests.
         */
        IDLE, LOADING, FAILED, END
    }

    /** State shown in place of the items while there are none. */
    public enum StatusState {
        /**
         * Read only while there are no plain items and no section rows; any value other than NONE
         * then gives exactly one body row, as bodyCount shows.
         */
        NONE, LOADING, EMPTY, ERROR
    }

    /**
     * Negative, so they cannot clash with the internal ids from getItemViewType, which count up
     * from 0.
     */
    private static final int TYPE_STATUS = -100;
    private static final int TYPE_LOAD_MORE = -101;

    /**
     * These are live lists: getItems, getDataList and getHeaders hand them out directly, so
     * changes made from outside reach the view only after refreshItems or another notify call.
     */
    private final List<HeaderItem> headers = new ArrayList<>();
    private final List<I> items = new ArrayList<>();
    private final List<FooterItem> footers = new ArrayList<>();

    /** Internal view type per item class and view type, with one item of each to inflate from. */
    private final Map<String, Integer> typeIds = new HashMap<>();
    /**
     * Overwritten with the latest item of each id on every getItemViewType call. Items that share
     * an id therefore get holders inflated from whichever of them was seen last.
     */
    private final Map<Integer, RecyclerItem> typeSamples = new HashMap<>();

    /** The item last bound to each holder, for its recycle callback. */
    private final Map<ItemViewHolder, RecyclerItem> boundItems = new HashMap<>();

    private OnItemClickListener<I> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    private boolean loadMoreEnabled;
    /**
     * Kept by disableLoadMore. Only enableLoadMore, resetLoadMore, reset, clearAll, the complete,
     * end and failed calls, and the internal request and retry change it.
     */
    private LoadMoreState loadMoreState = LoadMoreState.IDLE;

    /**
     * A null text keeps the text from the layout. setStatus overwrites it on every change, so
     * showEmptyView after showEmpty(text) drops the custom text.
     */
    private StatusState statusState = StatusState.NONE;
    private String statusText;

    /**
     * Items grouped in numbered sections (an optional head row, then the section's items), shown
     * after the plain items in section order. Clicks on a section's rows reach the item click
     * listener with the section index and the row's index in its section.
     */
    private final java.util.TreeMap<Integer, Section> sections = new java.util.TreeMap<>();

    /**
     * A null head means the section has no head row. A section with no head and no items adds no
     * rows but stays in the map until removeSection, clear or clearAll.
     */
    private static final class Section {
        RecyclerItem head;
        final List<RecyclerItem> items = new ArrayList<>();
    }

    /** View types of the items that take a whole row of a staggered grid. */
    private final Set<Integer> supportTypes = new HashSet<>();

    // ---------------------------------------------------------------- items

    public List<I> getItems() {
        return items;
    }

    public List<I> getDataList() {
        return items;
    }

    public List<RecyclerItem> getAllItems() {
        // Built fresh on each call and leaves out section heads and section items, so its indices
        // match neither the adapter positions nor the live lists.
        List<RecyclerItem> all = new ArrayList<>(headers);
        all.addAll(items);
        all.addAll(footers);
        return all;
    }

    public I getItem(int index) {
        // Out-of-range indices, negatives included, give null instead of throwing.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** Replaces the items. */
    public void setItems(List<? extends I> list) {
        // A null list only clears. The state is set back to NONE, so a later empty body shows
        // nothing instead of an older empty or error row until a show method is called again.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        statusState = StatusState.NONE;
        notifyDataSetChanged();
    }

    public void setList(List<? extends I> list) {
        setItems(list);
    }

    public void setDataList(List<? extends I> list) {
        setItems(list);
    }

    public void setData(List<? extends I> list) {
        setItems(list);
    }

    /** Appends the items (the next page). */
    public void addItems(List<? extends I> list) {
        // An empty page changes nothing, not even the state row or loadMoreState, so the caller
        // still has to signal loadMoreComplete or loadMoreEnd.
        if (list == null || list.isEmpty()) {
            return;
        }
        items.addAll(list);
        statusState = StatusState.NONE;
        notifyDataSetChanged();
    }

    public void addList(List<? extends I> list) {
        addItems(list);
    }

    public void addAll(List<? extends I> list) {
        addItems(list);
    }

    public void addItem(I item) {
        items.add(item);
        statusState = StatusState.NONE;
        notifyDataSetChanged();
    }

    public void addItem(int index, I item) {
        // The index is clamped into 0..size: with 3 items, index 10 appends at 3 and index -2
        // inserts at 0.
        items.add(Math.max(0, Math.min(index, items.size())), item);
        statusState = StatusState.NONE;
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        // Removal, unlike the add methods, leaves statusState alone, so removing the last item
        // shows whichever state row is currently set (none after any add).
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            notifyDataSetChanged();
        }
    }

    public void removeItemAt(int index) {
        removeItem(index);
    }

    public void removeItem(I item) {
        // Matches by equals and removes only the first equal item.
        if (items.remove(item)) {
            notifyDataSetChanged();
        }
    }

    /** Removes the items and sections (headers and footers stay). */
    public void clear() {
        // Status state, status text, paging state, headers and footers are kept; clearAll resets
        // those as well.
        items.clear();
        sections.clear();
        notifyDataSetChanged();
    }

    public void clearItems() {
        clear();
    }

    public void clearData() {
        clear();
    }

    public void removeAllItems() {
        clear();
    }

    public void removeAll() {
        clear();
    }

    /** Removes items, headers and footers and resets paging and state. */
    public void clearAll() {
        headers.clear();
        items.clear();
        sections.clear();
        footers.clear();
        // reset ends with the one notifyDataSetChanged that covers all the clears above.
        reset();
    }

    /** Rebinds the row of the item. */
    public void notifyItemChanged(RecyclerItem item) {
        // A result of -1, meaning the item is in no list or section, is ignored and never passed
        // on to RecyclerView.
        int position = positionOf(item);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public void refreshItem(RecyclerItem item) {
        notifyItemChanged(item);
    }

    public void updateItem(RecyclerItem item) {
        notifyItemChanged(item);
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    private int positionOf(RecyclerItem item) {
        // Walks the rows in display order: headers, plain items, sections, footers. Headers, items
        // and footers are matched by equals, section heads by identity. Example: with 2 headers, 3
        // items and a section with a head and 2 items, that section's second item is at 2 + 3 + 1
        // + 1 = 7.
        int index = headers.indexOf(item);
        if (index >= 0) {
            return index;
        }
        index = items.indexOf(item);
        if (index >= 0) {
            return headers.size() + index;
        }
        int row = headers.size() + items.size();
        for (Section section : sections.values()) {
            if (section.head != null) {
                if (section.head == item) {
                    return row;
                }
                row++;
            }
            index = section.items.indexOf(item);
            if (index >= 0) {
                return row + index;
            }
            row += section.items.size();
        }
        index = footers.indexOf(item);
        if (index >= 0) {
            // bodyCount counts the section rows, or the single state row when the body is empty,
            // which is the same offset getRowItem uses for footers.
            return headers.size() + bodyCount() + index;
        }
        return -1;
    }

    // ---------------------------------------------------------------- headers and footers

    public void addHeader(HeaderItem header) {
        // Duplicates are allowed; positionOf and removeHead act on the first equal header.
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addHead(HeaderItem header) {
        addHeader(header);
    }

    public void removeHead(HeaderItem header) {
        if (headers.remove(header)) {
            notifyDataSetChanged();
        }
    }

    public void updateHeader(HeaderItem header) {
        notifyItemChanged(header);
    }

    public List<HeaderItem> getHeaders() {
        return headers;
    }

    public void addFooter(FooterItem footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    public void addFoot(FooterItem footer) {
        addFooter(footer);
    }

    public void removeFoot(FooterItem footer) {
        if (footers.remove(footer)) {
            notifyDataSetChanged();
        }
    }

    public void clearFooter() {
        footers.clear();
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------- sections

    private Section section(int index) {
        // Creates and stores an empty section on first use, so setSectionHead and the add methods
        // can target a new index. Lookups that must not create one call sections.get directly.
        Section section = sections.get(index);
        if (section == null) {
            section = new Section();
            sections.put(index, section);
        }
        return section;
    }

    /** Sets the head row of a section. */
    public void setSectionHead(int index, RecyclerItem head) {
        section(index).head = head;
        statusState = StatusState.NONE;
        notifyDataSetChanged();
    }

    public void setSectionHeader(int index, RecyclerItem head) {
        setSectionHead(index, head);
    }

    /** The items of a section (empty when it has none). */
    public List<RecyclerItem> getSectionItems(int index) {
        Section section = sections.get(index);
        // For a missing section this returns a new list that is not stored, so items added to it
        // are never shown. An existing section returns its live list.
        return section == null ? new ArrayList<>() : section.items;
    }

    public RecyclerItem getSectionItem(int sectionIndex, int itemIndex) {
        List<RecyclerItem> list = getSectionItems(sectionIndex);
        return itemIndex >= 0 && itemIndex < list.size() ? list.get(itemIndex) : null;
    }

    /** Appends items to a section. */
    public void addSectionItems(int index, List<? extends RecyclerItem> list) {
        // An empty list returns before section() runs, so no empty section is created.
        if (list == null || list.isEmpty()) {
            return;
        }
        section(index).items.addAll(list);
        statusState = StatusState.NONE;
        notifyDataSetChanged();
    }

    /** Inserts an item into a section at position. */
    public void addSectionItem(int index, int position, RecyclerItem item) {
        List<RecyclerItem> list = section(index).items;
        // Clamped like addItem: with 2 items in the section, position 5 appends at 2.
        list.add(Math.max(0, Math.min(position, list.size())), item);
        statusState = StatusState.NONE;
        notifyDataSetChanged();
    }

    public void refreshSectionItem(int index, RecyclerItem item) {
        // The section index is not used; positionOf finds the row across all lists.
        notifyItemChanged(item);
    }

    public void removeSectionItem(int sectionIndex, int itemIndex) {
        List<RecyclerItem> list = getSectionItems(sectionIndex);
        if (itemIndex >= 0 && itemIndex < list.size()) {
            // The section stays even when its last item goes, and its head row remains.
            list.remove(itemIndex);
            notifyDataSetChanged();
        }
    }

    /** Removes a section with its head and items. */
    public void removeSection(int index) {
        if (sections.remove(index) != null) {
            notifyDataSetChanged();
        }
    }

    /** The section and the index in it of a section's item; null when it is not in a section. */
    public int[] sectionPositionOf(RecyclerItem item) {
        // Only section items are searched, not heads, so a head gives null. Sections are scanned
        // in ascending key order and the first match wins.
        for (java.util.Map.Entry<Integer, Section> e : sections.entrySet()) {
            int index = e.getValue().items.indexOf(item);
            if (index >= 0) {
                return new int[]{e.getKey(), index};
            }
        }
        return null;
    }

    private int sectionRowCount() {
        int count = 0;
        // One row for each head plus one for each item, recomputed by walking every section on
        // each call.
        for (Section section : sections.values()) {
            count += (section.head == null ? 0 : 1) + section.items.size();
        }
        return count;
    }

    /** The section row at row (counted after the plain items): its item, section and index in it. */
    private Object[] sectionRow(int row) {
        // Example: section 2 has head H and items a and b, section 5 has no head and item c. Row 0
        // gives H, 2, -1; row 1 gives a, 2, 0; row 3 gives c, 5, 0; row 4 is past the end and
        // gives null. The TreeMap keeps keys ascending, so rows follow section number, not
        // insertion order.
        for (java.util.Map.Entry<Integer, Section> e : sections.entrySet()) {
            Section section = e.getValue();
            if (section.head != null) {
                if (row == 0) {
                    return new Object[]{section.head, e.getKey(), -1};
                }
                row--;
            }
            if (row < section.items.size()) {
                return new Object[]{section.items.get(row), e.getKey(), row};
            }
            row -= section.items.size();
        }
        return null;
    }

    // ---------------------------------------------------------------- clicks

    public void setOnItemClickListener(OnItemClickListener<I> listener) {
        this.onItemClickListener = listener;
    }

    // ---------------------------------------------------------------- paging

    /**
     * In a staggered grid, rows of these item view types (and the state and load-more rows) span
     * the whole width; the other items take one column.
     */
    public void setSupportTypes(Set<Integer> types) {
        // Holds the items' own view types from getViewType, not the internal ids. No notify is
        // sent, so the change applies when a row is next attached.
        supportTypes.clear();
        if (types != null) {
            supportTypes.addAll(types);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only staggered-grid layout params carry a full-span flag; rows under other layout
        // managers are left untouched.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) {
            int type = holder.getItemViewType();
            // The holder's type is the internal id, so the sample maps it back to the item's own
            // view type. The state and load-more rows have no sample and therefore always span the
            // full width.
            RecyclerItem item = type == TYPE_LOAD_MORE || type == TYPE_STATUS ? null : typeSamples.get(type);
            boolean full = item == null || supportTypes.contains(item.getViewType());
            ((androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(full);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** Turns paging on: the load-more row shows after the items and asks for the next page. */
    public void enableLoadMore() {
        // Going back to IDLE lets the next binding of the load-more row request a page, even after
        // an earlier END or FAILED.
        loadMoreEnabled = true;
        loadMoreState = LoadMoreState.IDLE;
        notifyDataSetChanged();
    }

    public void openLoadMore() {
        enableLoadMore();
    }

    public void disableLoadMore() {
        // The load-more row disappears, but loadMoreState is left as it is; enableLoadMore is what
        // resets it.
        loadMoreEnabled = false;
        notifyDataSetChanged();
    }

    public void hideLoadMore() {
        disableLoadMore();
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public LoadMoreState getLoadMoreState() {
        return loadMoreState;
    }

    /** A page arrived: the next one may be asked for. */
    public void loadMoreComplete() {
        // Rebinding the row in IDLE posts requestMore again. If the new page did not push the row
        // off screen, the next page is asked for right away.
        loadMoreState = LoadMoreState.IDLE;
        notifyLoadMoreRow();
    }

    public void finishLoadMore() {
        loadMoreComplete();
    }

    /** No more pages: the row says so and asks for nothing. */
    public void loadMoreEnd() {
        loadMoreState = LoadMoreState.END;
        notifyLoadMoreRow();
    }

    public void endLoadMore() {
        loadMoreEnd();
    }

    /** The page failed: tapping the row asks again. */
    public void showLoadMoreFailed() {
        loadMoreState = LoadMoreState.FAILED;
        notifyLoadMoreRow();
    }

    /** Starts paging over (after a refresh). */
    public void resetLoadMore() {
        loadMoreState = LoadMoreState.IDLE;
        notifyDataSetChanged();
    }

    private void notifyLoadMoreRow() {
        // Treats the last row as the load-more row, which it is while that row is shown. Nothing
        // is notified when paging is off.
        if (loadMoreEnabled) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private void requestMore() {
        // Requests only from IDLE, so repeated binds while LOADING, FAILED or END ask for nothing.
        // With no plain items and no section rows there is no load-more row and no request.
        if (!loadMoreEnabled || loadMoreState != LoadMoreState.IDLE || (items.isEmpty() && sectionRowCount() == 0)) {
            return;
        }
        // The state becomes LOADING before the listener runs, even when none is set. A listener
        // that calls loadMoreComplete synchronously leaves it IDLE; with no listener, paging stops
        // until a complete, reset or enable call.
        loadMoreState = LoadMoreState.LOADING;
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    // ---------------------------------------------------------------- state row

    public void showLoadingView() {
        setStatus(StatusState.LOADING, null);
    }

    public void showLoading() {
        showLoadingView();
    }

    public void showEmptyView() {
        setStatus(StatusState.EMPTY, null);
    }

    public void showEmpty() {
        showEmptyView();
    }

    public void showEmpty(String text) {
        setStatus(StatusState.EMPTY, text);
    }

    public void showEmptyText(String text) {
        showEmpty(text);
    }

    public void showErrorView() {
        setStatus(StatusState.ERROR, null);
    }

    public void hideStatusView() {
        setStatus(StatusState.NONE, null);
    }

    public StatusState getStatusState() {
        return statusState;
    }

    /** Back to no state row and fresh paging. */
    public void reset() {
        // Clears statusText too, so a later showEmptyView uses the layout's own text.
        statusState = StatusState.NONE;
        statusText = null;
        loadMoreState = LoadMoreState.IDLE;
        notifyDataSetChanged();
    }

    public void resetState() {
        reset();
    }

    private void setStatus(StatusState state, String text) {
        statusState = state;
        statusText = text;
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    private int bodyCount() {
        // Real rows win over the state row: any plain item or section row hides it. With no items,
        // no sections and EMPTY this gives 1; with one item and EMPTY it is also 1, but that row
        // is the item.
        if (!items.isEmpty() || sectionRowCount() > 0) {
            return items.size() + sectionRowCount();
        }
        return statusState == StatusState.NONE ? 0 : 1;
    }

    private boolean hasLoadMoreRow() {
        // Shown only next to real rows, so an empty list showing a state row has no load-more row.
        return loadMoreEnabled && (!items.isEmpty() || sectionRowCount() > 0);
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 3 items, one section with a head and 2 items, 1 footer and paging on
        // give 1 + 6 + 1 + 1 = 9 rows, with the load-more row at 8.
        return headers.size() + bodyCount() + footers.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    /** The item at the adapter position (header, item or footer), null for the state and load-more rows. */
    public RecyclerItem getRowItem(int position) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        position -= headers.size();
        int body = bodyCount();
        if (position < body) {
            if (position < items.size()) {
                return items.get(position);
            }
            // When the body is the single state row there are no items and no sections, so
            // sectionRow finds nothing and null is returned; getItemViewType turns that into
            // TYPE_STATUS.
            Object[] row = sectionRow(position - items.size());
            return row == null ? null : (RecyclerItem) row[0];
        }
        position -= body;
        if (position < footers.size()) {
            return footers.get(position);
        }
        // Past the footers only the load-more row is left.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerItem item = getRowItem(position);
        if (item == null) {
            // A null item past the headers, body and footers is the load-more row; inside them it
            // can only be the state row.
            return position >= headers.size() + bodyCount() + footers.size() ? TYPE_LOAD_MORE : TYPE_STATUS;
        }
        int viewType = item.getViewType();
        // The key combines class and view type, so two item classes with the same view type number
        // still get separate holders. Example: a first item of class A with type 0 gets id 0, a B
        // with type 3 gets id 1, and a later B with type 3 reuses 1.
        String key = item.getClass().getName() + ":" + viewType;
        Integer id = typeIds.get(key);
        if (id == null) {
            // typeIds never shrinks, so ids are handed out in first-seen order and stay fixed for
            // the adapter's lifetime.
            id = typeIds.size();
            typeIds.put(key, id);
        }
        typeSamples.put(id, item);
        return id;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOAD_MORE) {
            return new ItemViewHolder(CommonRecyclerLoadMoreBinding.inflate(inflater, parent, false).getRoot());
        }
        if (viewType == TYPE_STATUS) {
            // The state row is a bare FrameLayout that bindStatus refills, so one holder type
            // serves loading, empty and error.
            return new ItemViewHolder(new android.widget.FrameLayout(parent.getContext()));
        }
        // Needs getItemViewType to have stored a sample for this id first; RecyclerView asks for a
        // row's type before it creates a holder of that type.
        RecyclerItem sample = typeSamples.get(viewType);
        // The layout comes from the sample's own view type, not from the internal id.
        View view = inflater.inflate(sample.getLayoutId(sample.getViewType()), parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The holder's type, not a new getItemViewType(position) call, picks the branch.
        int type = holder.getItemViewType();
        if (type == TYPE_LOAD_MORE) {
            bindLoadMore(holder);
            return;
        }
        if (type == TYPE_STATUS) {
            bindStatus(holder);
            return;
        }
        RecyclerItem item = getRowItem(position);
        // Recorded so onViewRecycled can reach the item. A holder that is bound again replaces its
        // entry.
        boundItems.put(holder, item);
        item.setAdapter(this);
        // Points the item's bound view fields at this row's views before the item binds, so those
        // fields always refer to the row it was last bound to.
        ButterKnife.bind(item, holder.itemView);
        int viewType = item.getViewType();
        item.dispatchBind(holder, position, viewType);
        // A row counts as a plain item when it is found in the plain list by equals. Otherwise,
        // rows after the plain items are looked up as section rows, and header and footer rows get
        // neither listener.
        int itemIndex = items.indexOf(item);
        int sectionPosition = position - headers.size() - items.size();
        Object[] sectionRow = itemIndex < 0 && sectionPosition >= 0 ? sectionRow(sectionPosition) : null;
        if (sectionRow != null && onItemClickListener != null) {
            // The section key and index are captured at bind time. The listener gets the section
            // key where plain items give their view type.
            final int sectionIndex = (Integer) sectionRow[1];
            final int indexInSection = (Integer) sectionRow[2];
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((I) item, sectionIndex, indexInSection);
                }
            });
        }
        if (itemIndex >= 0 && onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The index is looked up again at click time, so an item removed since binding is
                // ignored and one that has moved reports its current place.
                int index = items.indexOf(item);
                if (index >= 0 && onItemClickListener != null) {
                    onItemClickListener.onItemClick((I) item, viewType, index);
                }
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull ItemViewHolder holder) {
        super.onViewRecycled(holder);
        int type = holder.getItemViewType();
        if (type == TYPE_LOAD_MORE || type == TYPE_STATUS) {
            return;
        }
        // May be RecyclerView.NO_POSITION by the time the holder is recycled; it is passed on as
        // it is.
        int position = holder.getAdapterPosition();
        RecyclerItem item = boundItems.remove(holder);
        // The recycle callback runs only when the item still reports this holder as its own, so an
        // item already bound to another holder is not told about this one.
        if (item != null && item.getHolder() == holder) {
            item.dispatchRecycle(holder, position, item.getViewType());
        }
    }

    private void bindLoadMore(ItemViewHolder holder) {
        // Binds to the existing row view on every call instead of keeping a binding on the holder;
        // onCreateViewHolder inflated the row from the same layout.
        CommonRecyclerLoadMoreBinding b = CommonRecyclerLoadMoreBinding.bind(holder.itemView);
        switch (loadMoreState) {
            case END:
                b.loadingView.setVisibility(View.GONE);
                b.endTv.setVisibility(View.VISIBLE);
                b.endTv.setText(cool.dingstock.appbase.R.string.common_load_more_end);
                holder.itemView.setOnClickListener(null);
                break;
            case FAILED:
                b.loadingView.setVisibility(View.GONE);
                b.endTv.setVisibility(View.VISIBLE);
                b.endTv.setText(cool.dingstock.appbase.R.string.common_load_more_failed);
                // A tap returns to IDLE and rebinds the row, which takes the default branch below
                // and requests the page again.
                holder.itemView.setOnClickListener(v -> {
                    loadMoreState = LoadMoreState.IDLE;
                    notifyLoadMoreRow();
                });
                break;
            // IDLE and LOADING both show the spinner; requestMore ignores LOADING, so only IDLE
            // leads to a request.
            default:
                b.loadingView.setVisibility(View.VISIBLE);
                b.endTv.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                // Posted instead of called directly, so the listener runs after this bind.
                // RecyclerView refuses adapter notifications, such as those from adding items,
                // while it is computing a layout.
                holder.itemView.post(this::requestMore);
                break;
        }
    }

    private void bindStatus(ItemViewHolder holder) {
        android.widget.FrameLayout frame = (android.widget.FrameLayout) holder.itemView;
        // Children from an earlier state are removed, so the frame shows only the current one.
        frame.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(frame.getContext());
        switch (statusState) {
            case EMPTY: {
                CommonRecyclerEmptyBinding b = CommonRecyclerEmptyBinding.inflate(inflater, frame, true);
                if (statusText != null) {
                    b.commonEmptyView.setText(statusText);
                }
                break;
            }
            case ERROR: {
                CommonRecyclerErrorBinding b = CommonRecyclerErrorBinding.inflate(inflater, frame, true);
                if (statusText != null) {
                    b.commonStateErrorTxt.setText(statusText);
                }
                break;
            }
            case LOADING: {
                // LOADING reuses the load-more layout with only the spinner visible.
                CommonRecyclerLoadMoreBinding b = CommonRecyclerLoadMoreBinding.inflate(inflater, frame, true);
                b.endTv.setVisibility(View.GONE);
                b.loadingView.setVisibility(View.VISIBLE);
                break;
            }
            // NONE leaves the frame empty; bodyCount gives no state row in that case anyway.
            default:
                break;
        }
    }
}
