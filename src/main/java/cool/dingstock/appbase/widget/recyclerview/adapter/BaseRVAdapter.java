/*
 * Keeps a list of BaseItems and turns each item's class and own view type into a compact adapter
 * view type. It remembers one item per type so that holder creation can ask that item to build the
 * view. Binding and recycling are handed to the item itself, and a row tap is reported with the
 * item's current index.
 */
package cool.dingstock.appbase.widget.recyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cool.dingstock.appbase.widget.recyclerview.item.BaseItem;
import cool.dingstock.appbase.widget.recyclerview.item.BaseViewHolder;

/**
 * List adapter of view-binding {@link BaseItem}s: each item inflates its own layout, rows of the
 * same item class and view type share holders, and a tap on a row reports the item.
 *
 * @param <I> the item type
 */
public class BaseRVAdapter<I extends BaseItem> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener<I> {
        void onItemClick(I item, int position, int viewType);
    }

    private List<I> items = new ArrayList<>();
    private final Map<String, Integer> typeIds = new HashMap<>();
    /**
     * Holds the latest item seen for each adapter view type. onCreateViewHolder relies on
     * getItemViewType having stored one for the type it is asked to create.
     */
    private final Map<Integer, I> typeSamples = new HashMap<>();
    private OnItemClickListener<I> onItemClickListener;

    public List<I> getItems() {
        return items;
    }

    public I getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** Shows the given list itself, so later changes the caller makes to it reach the adapter. */
    @SuppressWarnings("unchecked")
    public void setItems(List<? extends I> list) {
        // The unchecked cast keeps the caller's list as it is; null is replaced by a new empty
        // list.
        items = list != null ? (List<I>) list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setList(List<? extends I> list) {
        setItems(list);
    }

    public void addItems(List<? extends I> list) {
        if (list != null && !list.isEmpty()) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addItem(I item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addItem(int index, I item) {
        // The index is clamped into range: -5 becomes 0, and 99 with 3 items becomes 3, the end of
        // the list.
        int at = Math.max(0, Math.min(index, items.size()));
        items.add(at, item);
        notifyItemInserted(at);
    }

    public void removeItem(I item) {
        // indexOf compares with equals, so only the first equal item is removed.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void removeItemAt(int index) {
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<I> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemClickListener<I> listener) {
        setOnItemClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        I item = items.get(position);
        // Ids are handed out in first-seen order: ItemA with type 0 gets 0, ItemB with type 0 gets
        // 1, and ItemA with type 1 gets 2.
        String key = item.getClass().getName() + ":" + item.getViewType();
        Integer id = typeIds.get(key);
        if (id == null) {
            id = typeIds.size();
            typeIds.put(key, id);
        }
        typeSamples.put(id, item);
        return id;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        I sample = typeSamples.get(viewType);
        return new BaseViewHolder(sample.createView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        I item = items.get(position);
        // The item receives its own view type, not the adapter's compact id.
        int viewType = item.getViewType();
        item.dispatchBind(holder, position, viewType);
        holder.itemView.setOnClickListener(v -> {
            // The index is looked up at tap time, so it stays right after inserts and removals. An
            // item no longer in the list reports nothing.
            int index = items.indexOf(item);
            if (index >= 0 && onItemClickListener != null) {
                onItemClickListener.onItemClick(item, index, viewType);
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // A holder no longer tied to a row gives -1, which getItem turns into null. Recycle is
        // dispatched only when the item at that position still owns this holder.
        int position = holder.getAdapterPosition();
        I item = getItem(position);
        if (item != null && item.getHolder() == holder) {
            item.dispatchRecycle(holder, position, item.getViewType());
        }
    }
}
