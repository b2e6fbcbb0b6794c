/*
 * Pages are built in code when the pager asks for them: a FrameLayout holding a PhotoView and a
 * centred ProgressBar, with the thumbnail url loaded first through Glide. Each page's views are
 * recorded under its origin url and dropped again in destroyItem, so loadOrigin only reaches pages
 * the pager currently holds, and release empties both maps. The error placeholder is read from the
 * ImagePreview singleton at each load.
 */
package cool.dingstock.imagepre.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.HashMap;
import java.util.List;

import cool.dingstock.imagepre.ImagePreview;
import cool.dingstock.imagepre.view.photoview.PhotoView;
import imagebean.ImagePreviewInfo;

/**
 * The pages of the preview pager: one picture per page, shown fitted to the screen with a progress
 * spinner until it has loaded. The page views are kept by url so the screen can reach a page's
 * picture view and spinner (getPhotoView, getProgressView) and load the original into it.
 */
public class ImagePreviewAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<ImagePreviewInfo> items;
    /**
     * Both maps share their keys; pages with the same origin url overwrite each other's entries,
     * and destroying either page removes the entry.
     */
    private final HashMap<String, PhotoView> photoViews = new HashMap<>();
    private final HashMap<String, ProgressBar> progressViews = new HashMap<>();

    public ImagePreviewAdapter(Activity activity, List<ImagePreviewInfo> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page FrameLayout itself is the key object that instantiateItem returns.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImagePreviewInfo info = items.get(position);
        FrameLayout page = new FrameLayout(activity);
        PhotoView photoView = new PhotoView(activity);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progress = new ProgressBar(activity);
        page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Tapping the picture closes the preview the same way the back button does.
        photoView.setOnClickListener(v -> activity.onBackPressed());
        String url = info.getOriginUrl();
        // A page without an origin url is still shown, but it can never be found by loadOrigin.
        if (url != null) {
            photoViews.put(url, photoView);
            progressViews.put(url, progress);
        }
        load(info.getThumbnailUrl(), photoView, progress);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // The list is held by reference and may have shrunk since the page was made, so a stale
        // position is not looked up.
        if (position < getCount()) {
            String url = items.get(position).getOriginUrl();
            if (url != null) {
                photoViews.remove(url);
                progressViews.remove(url);
            }
        }
    }

    private void load(String url, ImageView target, View progress) {
        // Glide.with throws on a destroyed activity, so late loads are skipped, leaving the
        // spinner visible.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        int error = ImagePreview.getInstance().getErrorPlaceHolder();
        com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(activity).load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> t, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        // Returning false lets Glide go on to put the error drawable or the
                        // picture into the target; the listener only hides the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> t, DataSource dataSource, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        return false;
                    }
                });
        // 0 means no placeholder was set, which is ImagePreview's default and its value after
        // reset.
        if (error != 0) {
            request = request.error(error);
        }
        request.into(target);
    }

    /** Shows the original of the page's picture. */
    public void loadOrigin(ImagePreviewInfo info) {
        if (info == null || info.getOriginUrl() == null) {
            return;
        }
        PhotoView photoView = photoViews.get(info.getOriginUrl());
        ProgressBar progress = progressViews.get(info.getOriginUrl());
        // Both views are present only while that page is instantiated; otherwise the call does
        // nothing.
        if (photoView != null && progress != null) {
            load(info.getOriginUrl(), photoView, progress);
        }
    }

    public PhotoView getPhotoView(String url) {
        return photoViews.get(url);
    }

    public View getProgressView(String url) {
        return progressViews.get(url);
    }

    /**
     * Clears only the lookups; pages already in the pager stay on screen, and destroyItem then
     * finds nothing to remove.
     */
    public void release() {
        photoViews.clear();
        progressViews.clear();
    }
}
