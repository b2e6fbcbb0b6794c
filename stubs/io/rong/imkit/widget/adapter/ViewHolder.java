/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.widget.adapter.ViewHolder): a list row's view
 * with its child views found by id (kept once found) and setters for them.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a row view and keeps each child view it finds by id in a SparseArray, so getView searches
 * the tree once per id, and the chainable setters all go through getView. An id with no matching
 * child returns null and is searched again on the next call.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private final View convertView;

    public ViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public Context getContext() {
        return context;
    }

    public View getConvertView() {
        return convertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setText(int viewId, CharSequence text, TextView.BufferType type) {
        TextView view = getView(viewId);
        view.setText(text, type);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /** Shows the image resource cut to a circle. */
    public ViewHolder setImageBitmapCircle(int viewId, int resId) {
        ImageView view = getView(viewId);
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(),
                BitmapFactory.decodeResource(context.getResources(), resId));
        drawable.setCircular(true);
        view.setImageDrawable(drawable);
        return this;
    }
}
