package cool.dingstock.appbase.widget.recyclerview.item;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import router.RouteBuilder;

/**
 * One row of a {@link RecyclerAdapter}: it holds its data, names its layout and view type, and is
 * bound to the holder of the row it is shown in. The adapter binds the item's ButterKnife views to
 * the row and then calls the binding hooks in this order: the set-up hooks (prepareViewHolder,
 * onSetViews, initViews), the data hooks (onSetViewsData, bindView, bindData, bindViews,
 * bindViewHolder, onBind, updateView) and the listener hook (onSetViewsListener); when the row is
 * recycled the release hooks (onReleaseViews, unbindView, onUnbind, onRecycle, onViewRecycled).
 * An item overrides the ones it needs.
 *
 * @param <T> the data shown
 */
public abstract class RecyclerItem<T> {

    private T data;
    private ItemViewHolder holder;
    private RecyclerAdapter<?> adapter;

    public RecyclerItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** The holder of the row the item is bound to, or null when it is not on screen. */
    public ItemViewHolder getHolder() {
        return holder;
    }

    public ItemViewHolder getViewHolder() {
        return holder;
    }

    public void setHolder(ItemViewHolder holder) {
        this.holder = holder;
    }

    public RecyclerAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public Context getContext() {
        return holder == null ? null : holder.getContext();
    }

    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    public void showToast(String msg) {
        if (getContext() != null && msg != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Starts building a route from the row's context. */
    public RouteBuilder router(String uri) {
        return new RouteBuilder(getContext(), uri);
    }

    public RouteBuilder route(String uri) {
        return router(uri);
    }

    public RouteBuilder navigate(String uri) {
        return router(uri);
    }

    // ---------------------------------------------------------------- layout and type

    /** Layout of the row for the view type. */
    @LayoutRes
    public int getLayoutId(int viewType) {
        return getLayoutRes(viewType);
    }

    @LayoutRes
    public int getLayoutRes(int viewType) {
        return getLayoutResId(viewType);
    }

    @LayoutRes
    public int getLayoutResId(int viewType) {
        return 0;
    }

    /** View type within the item's class; rows of one class and type share holders. */
    public int getViewType() {
        return getItemType();
    }

    public int getItemType() {
        return getItemViewType();
    }

    public int getItemViewType() {
        return 0;
    }

    // ---------------------------------------------------------------- binding hooks

    public void prepareViewHolder(ItemViewHolder holder, int position, int viewType) {
    }

    public void onSetViews(ItemViewHolder holder, int position, int viewType) {
    }

    public void initViews(ItemViewHolder holder, int position, int viewType) {
    }

    public void onSetViewsData(ItemViewHolder holder, int position, int viewType) {
    }

    public void bindView(ItemViewHolder holder, int position, int viewType) {
    }

    public void bindData(ItemViewHolder holder, int position, int viewType) {
    }

    public void bindViews(ItemViewHolder holder, int position, int viewType) {
    }

    public void bindViewHolder(ItemViewHolder holder, int position, int viewType) {
    }

    public void onBind(ItemViewHolder holder, int position, int viewType) {
    }

    public void updateView(ItemViewHolder holder, int position, int viewType) {
    }

    public void onSetViewsListener(ItemViewHolder holder, int position, int viewType) {
    }

    // ---------------------------------------------------------------- release hooks

    public void onReleaseViews(ItemViewHolder holder, int position, int viewType) {
    }

    public void unbindView(ItemViewHolder holder, int position, int viewType) {
    }

    public void onUnbind(ItemViewHolder holder, int position, int viewType) {
    }

    public void onRecycle(ItemViewHolder holder, int position, int viewType) {
    }

    public void onViewRecycled(ItemViewHolder holder, int position, int viewType) {
    }

    /** Runs every binding hook for the row, in the documented order. */
    public final void dispatchBind(ItemViewHolder holder, int position, int viewType) {
        setHolder(holder);
        prepareViewHolder(holder, position, viewType);
        onSetViews(holder, position, viewType);
        initViews(holder, position, viewType);
        onSetViewsData(holder, position, viewType);
        bindView(holder, position, viewType);
        bindData(holder, position, viewType);
        bindViews(holder, position, viewType);
        bindViewHolder(holder, position, viewType);
        onBind(holder, position, viewType);
        updateView(holder, position, viewType);
        onSetViewsListener(holder, position, viewType);
    }

    /** Runs every release hook for the row and forgets the holder. */
    public final void dispatchRecycle(ItemViewHolder holder, int position, int viewType) {
        onReleaseViews(holder, position, viewType);
        unbindView(holder, position, viewType);
        onUnbind(holder, position, viewType);
        onRecycle(holder, position, viewType);
        onViewRecycled(holder, position, viewType);
        if (this.holder == holder) {
            setHolder(null);
        }
    }
}
