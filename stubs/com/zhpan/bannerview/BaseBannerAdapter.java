/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview): the page adapter of a banner. Subclasses
 * name the page layout and bind each item; a tap on a page goes to the banner's page click
 * listener with the item's position.
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    interface PageClickListener {
        void onPageClick(View clickedView, int position);
    }

    protected List<T> mList = new ArrayList<>();
    private PageClickListener mPageClickListener;

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public List<T> getData() {
        return mList;
    }

    void setData(List<? extends T> list) {
        mList = new ArrayList<>();
        if (list != null) mList.addAll(list);
    }

    void setPageClickListener(PageClickListener listener) {
        mPageClickListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 needs every page to fill it.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder<T> holder, int position) {
        bindData(holder, mList.get(position), position, mList.size());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (mPageClickListener != null && current != RecyclerView.NO_POSITION) {
                    mPageClickListener.onPageClick(v, current);
                }
            }
        });
    }

    /**
     * The count is just the list size, so the banner cannot loop in this stub, unlike
     * BannerViewPager, which reports a very large count in loop mode when there are two or more
     * pages.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }
}
