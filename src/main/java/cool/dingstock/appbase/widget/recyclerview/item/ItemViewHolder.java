/*
 * Wraps one inflated row view so RecyclerItem's hooks and helpers (getContext, getColor,
 * getString, showToast) can reach the row, its context and its child views by id.
 */
package cool.dingstock.appbase.widget.recyclerview.item;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row of a {@link cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter}.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    /** The row's view (same as getItemView()). */
    public View getView() {
        return itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Unchecked cast: asking for the wrong view type throws ClassCastException at the caller; an
     * id absent from the row gives null.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        return (V) itemView.findViewById(id);
    }
}
