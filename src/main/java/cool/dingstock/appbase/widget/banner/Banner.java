/*
 * Banner keeps its own list of banners, and the inner PageAdapter reads from that list by
 * position. setData replaces the list, tells the adapter it changed and restarts the turner
 * Runnable, which reposts itself on this view's message queue every INTERVAL_MS. The autoPlay flag
 * records whether turning is wanted, separately from whether a turn is pending. onAttachedToWindow
 * resumes turning from that flag, and onDetachedFromWindow only drops the pending turn. A tap
 * looks up the banner when the click happens, not when the page was bound.
 */
package cool.dingstock.appbase.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.lib_base.entity.bean.home.HomeBanner;

/**
 * Image carousel of banners: one page per banner image, turning on its own every few seconds
 * while it is attached (stopAutoPlay halts it); a tap reports the banner's link and position.
 */
public class Banner extends FrameLayout {

    public interface BannerItemClickListener {
        void onItemClick(String url, int position);
    }

    /**
     * Pause between page turns in milliseconds (3 s). It is used both for the first delay after
     * starting and for every repost.
     */
    private static final long INTERVAL_MS = 3000L;

    private final ViewPager2 pager;
    /**
     * Element copy of the data the adapter reads by position. It must only change together with an
     * adapter notification, as setData does.
     */
    private final List<HomeBanner> banners = new ArrayList<>();
    private BannerItemClickListener clickListener;
    /**
     * Starts true, so attaching to a window starts the turner even before any data is set.
     */
    private boolean autoPlay = true;

    /**
     * Reposts itself on every run, so once posted it ticks every 3 s until removeCallbacks. With 0
     * or 1 banners it ticks without moving.
     */
    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            if (banners.size() > 1) {
                // Wraps from the last page to the first. With 4 banners, item 3 becomes (3 + 1) %
                // 4 = 0, smooth-scrolling back across the pages.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % banners.size(), true);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The pager is built in code and fills the frame. Its one adapter is set here for good,
        // and later data changes only notify it.
        pager = new ViewPager2(context);
        pager.setAdapter(new PageAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Null is treated as an empty list. The elements are copied, so later changes to the caller's
     * list do not reach the pager. Auto-play restarts even after stopAutoPlay.
     */
    public void setData(List<HomeBanner> data) {
        banners.clear();
        if (data != null) {
            banners.addAll(data);
        }
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        startAutoPlay();
    }

    /**
     * Returns the live internal list, not a copy. Changing it directly leaves the adapter
     * un-notified.
     */
    public List<HomeBanner> getData() {
        return banners;
    }

    public void setBannerItemClickListener(BannerItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Removing the pending turn first keeps repeated calls from stacking several turners, which
     * would turn pages faster. When the view is not attached, only the flag is set and
     * onAttachedToWindow posts the turn later.
     */
    public void startAutoPlay() {
        autoPlay = true;
        removeCallbacks(turner);
        if (isAttachedToWindow()) {
            postDelayed(turner, INTERVAL_MS);
        }
    }

    /**
     * Clearing the flag also keeps a later attach from restarting the turns.
     */
    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(turner);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No turn stays queued while the view is detached. The flag is left as it was, so
        // reattaching resumes the turns.
        removeCallbacks(turner);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(parent.getContext());
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
            // full-size ImageView.
            return new RecyclerView.ViewHolder(iv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HomeBanner banner = banners.get(position);
            ImageLoader.load(banner.getImageUrl()).centerCrop().into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time because the holder may have been rebound or
                // the data changed since binding. NO_POSITION (for example during a pending
                // update) ignores the tap.
                int pos = holder.getAdapterPosition();
                if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(banners.get(pos).getLink(), pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One page per banner, with no extra looping pages. Wrap-around comes only from the
            // modulo in the turner.
            return banners.size();
        }
    }
}
