package cool.dingstock.appbase.widget.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import cool.dingstock.appbase.mvvm.activity.VMActivity;

/**
 * One row of a {@link cool.dingstock.appbase.widget.recyclerview.adapter.BaseRVAdapter} (or of a
 * sectioned list) with a view binding: the binding class the item names as VB is bound to the row
 * (its static bind(View)) before the hooks run. Binding runs the set-up hooks (prepareViews,
 * onBindPrepare), the data hooks (onSetViewsData, bindData, bindViews, bind, bindViewHolder,
 * onBindItem) and onPostBind; recycling runs onReleaseViews, unbind and onViewRecycled.
 *
 * @param <T>  the data shown
 * @param <VB> the row's view binding
 */
public abstract class BaseItem<T, VB extends ViewBinding> {

    private T data;
    protected VB binding;
    private BaseViewHolder holder;

    public BaseItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** The row's binding, or null while the item is not bound. */
    public VB getBinding() {
        return binding;
    }

    public VB getViewBinding() {
        return binding;
    }

    public VB getVb() {
        return binding;
    }

    public BaseViewHolder getHolder() {
        return holder;
    }

    public Context getContext() {
        return holder == null ? null : holder.getContext();
    }

    @LayoutRes
    public int getLayoutId(int viewType) {
        return 0;
    }

    /** View type of the row; rows of one class and type share holders. */
    public int getViewType() {
        return getItemType();
    }

    public int getItemType() {
        return 0;
    }

    // ---------------------------------------------------------------- hooks

    public void prepareViews(BaseViewHolder holder, int position, int viewType) {
    }

    public void onBindPrepare(BaseViewHolder holder, int position, int viewType) {
    }

    public void onSetViewsData(BaseViewHolder holder, int position, int viewType) {
    }

    public void bindData(BaseViewHolder holder, int position, int viewType) {
    }

    public void bindViews(BaseViewHolder holder, int position, int viewType) {
    }

    public void bind(BaseViewHolder holder, int position, int viewType) {
    }

    public void bindViewHolder(BaseViewHolder holder, int position, int viewType) {
    }

    public void onBindItem(BaseViewHolder holder, int position, int viewType) {
    }

    public void bindListeners(BaseViewHolder holder, int position, int viewType) {
    }

    public void onPostBind(BaseViewHolder holder, int position, int viewType) {
    }

    public void onReleaseViews(BaseViewHolder holder, int position, int viewType) {
    }

    public void unbind(BaseViewHolder holder, int position, int viewType) {
    }

    public void onViewRecycled(BaseViewHolder holder, int position, int viewType) {
    }

    /** Binds the view binding to the row and runs the binding hooks. */
    public final void dispatchBind(BaseViewHolder holder, int position, int viewType) {
        this.holder = holder;
        this.binding = bindView(holder.itemView);
        prepareViews(holder, position, viewType);
        onBindPrepare(holder, position, viewType);
        onSetViewsData(holder, position, viewType);
        bindData(holder, position, viewType);
        bindViews(holder, position, viewType);
        bind(holder, position, viewType);
        bindViewHolder(holder, position, viewType);
        onBindItem(holder, position, viewType);
        bindListeners(holder, position, viewType);
        onPostBind(holder, position, viewType);
    }

    /** Runs the release hooks and forgets the row. */
    public final void dispatchRecycle(BaseViewHolder holder, int position, int viewType) {
        onReleaseViews(holder, position, viewType);
        unbind(holder, position, viewType);
        onViewRecycled(holder, position, viewType);
        if (this.holder == holder) {
            this.holder = null;
            this.binding = null;
        }
    }

    /**
     * The row's view: its layout when the item names one, else what its binding class's static
     * inflate(LayoutInflater, ViewGroup, boolean) makes.
     */
    public View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = getLayoutId(getViewType());
        if (layoutId != 0) {
            return inflater.inflate(layoutId, parent, false);
        }
        Class<?> cls = VMActivity.findTypeArgument(getClass(), ViewBinding.class);
        if (cls == null) {
            throw new IllegalStateException(getClass().getName() + " names neither a layout nor a view binding");
        }
        try {
            Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return ((ViewBinding) inflate.invoke(null, inflater, parent, false)).getRoot();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " cannot inflate " + cls.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private VB bindView(View view) {
        Class<?> cls = VMActivity.findTypeArgument(getClass(), ViewBinding.class);
        if (cls == null) {
            return null;
        }
        try {
            Method bind = cls.getMethod("bind", View.class);
            return (VB) bind.invoke(null, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " cannot bind " + cls.getName(), e);
        }
    }
}
