/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview): the view holder of one banner page.
 */
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** The view with this id inside the page, or null. */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int viewId) {
        return (V) itemView.findViewById(viewId);
    }
}
