/*
 * Shows a list of image URIs, passed in the intent, as swipeable zoomable pages that open at a
 * given index. For each URI, if Fresco's main disk cache already holds the encoded file, the page
 * loads from that file with a scale mode set by the image's shape. Otherwise the pipeline fetches
 * and decodes the image, and the callback checks the disk again, falling back to a copy of the
 * decoded bitmap. The field `position` holds the current page index; the page listener writes it,
 * and the counter text and the save button read it. Tapping any page shows or hides the top bar.
 */
package cool.dingstock.appbase.widget.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import cool.dingstock.appbase.adapter.CommonVPAdapter;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.IconTextView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import cool.dingstock.home.R;
import cool.dingstock.lib_base.util.FileUtils;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DCPreviewActivity extends DCActivity<BasePresenter> {
    /**
     * Intent extra keys: KEY_IMAGES must hold a string ArrayList of image URIs, and KEY_POSITION
     * the zero-based start index, which defaults to 0.
     */
    public static final String KEY_IMAGES = "images";
    public static final String KEY_POSITION = "position";

    @BindView(R.layout.common_activity_preview)
    TextView posText;

    @BindView(R.layout.common_activity_photo_select)
    ViewPager viewPager;

    @BindView(R.layout.circle_view_dynamic_page)
    IconTextView copyTxt;

    @BindView(R.layout.common_activity_photo_select_preview)
    RelativeLayout topLayer;

    @BindView(R.layout.circle_item_dynamic_user_head)
    IconTextView backIcon;

    private List<String> images;
    /**
     * Index of the page in view, which is also an index into images because pages are built in
     * list order.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return cool.dingstock.appbase.R.layout.common_activity_preview;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        images = getIntent().getStringArrayListExtra(KEY_IMAGES);
        // A missing or empty list closes the screen before any page or counter is built.
        if (ListUtils.isEmpty(images)) {
            finish();
            return;
        }
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        setupPages();
        updatePositionText();
    }

    /**
     * The counter is 1-based, so position 2 of 5 images shows "3/5"; with a single image it is
     * hidden.
     */
    private void updatePositionText() {
        if (images.size() == 1) {
            posText.setVisibility(View.GONE);
        } else {
            posText.setVisibility(View.VISIBLE);
            posText.setText((position + 1) + "/" + images.size());
        }
    }

    /**
     * Builds one zoomable view per URI in list order, so page index equals list index, which the
     * counter and save rely on.
     */
    private void setupPages() {
        List<View> views = new ArrayList<>();
        for (String url : images) {
            final Uri uri = Uri.parse(url);
            SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(this);
            // Double-tap zoom animates over 200 ms, and pinch zoom is capped at 10x.
            imageView.setDoubleTapZoomDuration(200);
            imageView.setMaxScale(10f);

            final ImagePipeline pipeline = Fresco.getImagePipeline();
            // A disk-cache hit lets the page load from the file at once; a miss starts an
            // asynchronous fetch.
            boolean fromDisk = getFile(uri) != null;
            if (fromDisk) {
                loadImage(imageView, uri);
            } else {
                DataSource<CloseableReference<CloseableImage>> dataSource =
                        pipeline.fetchDecodedImage(ImageRequest.fromUri(Uri.parse(url)), this);
                // The subscriber runs on the UI thread through the immediate executor, so it may
                // touch imageView directly.
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        // loadImage needs the file, so without a disk entry the decoded bitmap is
                        // shown directly from a copy that outlives this callback.
                        if (getFile(uri) != null) {
                            loadImage(imageView, uri);
                        } else if (bitmap != null) {
                            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                            if (copy != null) {
                                imageView.setImage(ImageSource.bitmap(copy));
                            }
                        }
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        // On failure a short toast is shown and the page stays blank.
                        showToastShort("加载失败");
                    }
                }, UiThreadImmediateExecutorService.getInstance());
            }

            imageView.setOnClickListener(v -> {
                // The null check covers the bound field being cleared after unbinding.
                if (topLayer == null) return;
                topLayer.setVisibility(topLayer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            });
            views.add(imageView);
        }

        viewPager.setAdapter(new CommonVPAdapter(views));

        // Set after the adapter so the starting index refers to existing pages.
        viewPager.setCurrentItem(position);

    }

    /**
     * Callers check getFile first, so file is expected to be non-null here. inJustDecodeBounds
     * reads only the size and allocates no pixels.
     */
    private void loadImage(SubsamplingScaleImageView imageView, Uri uri) {
        File file = getFile(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int height = options.outHeight;
        int width = options.outWidth;
        // Long images: double tap zooms to 1.5x the screen width
        if (height / width >= 2) {
            imageView.setDoubleTapZoomScale(ScreenUtils.getScreenWidth() * 1.5f / width);
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
        } else {
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        }
        imageView.setImage(ImageSource.uri(file.getAbsolutePath()));
    }

    /**
     * Maps the URI to Fresco's encoded cache key and looks it up in the main disk cache. It
     * returns null when there is no entry or the entry is not backed by a file.
     */
    public File getFile(Uri uri) {
        ImageRequest request = ImageRequest.fromUri(uri);
        CacheKey cacheKey = Fresco.getImagePipeline().getCacheKeyFactory().getEncodedCacheKey(request, this);
        FileCache mainFileCache = ImagePipelineFactory.getInstance().getMainFileCache();
        BinaryResource resource = mainFileCache.getResource(cacheKey);
        if (!(resource instanceof FileBinaryResource)) {
            return null;
        }
        return ((FileBinaryResource) resource).getFile();
    }

    @Override
    protected void initData() {
        // Keeps position and the counter in step with swipes; the two empty callbacks are required
        // by the interface.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                DCPreviewActivity.this.position = position;
                updatePositionText();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Saves the current page by copying its disk-cached file; a missing cache entry or file
        // shows the save-failed toast.
        copyTxt.setOnClickListener(v -> {
            //保存
            ImageRequest request = ImageRequest.fromUri(images.get(position));
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, this);
            FileCache mainFileCache = ImagePipelineFactory.getInstance().getMainFileCache();
            BinaryResource resource = mainFileCache.getResource(cacheKey);
            if (resource == null) {
                showToastShort(cool.dingstock.appbase.R.string.common_save_failed);
                return;
            }
            File file = ((FileBinaryResource) resource).getFile();
            if (file == null) {
                showToastShort(cool.dingstock.appbase.R.string.common_save_failed);
                return;
            }
            boolean isSuccess = FileUtils.saveImage(DCPreviewActivity.this, file.getAbsolutePath());
            // The success toast appears only when saveImage returns true.
            if (isSuccess) {
                showToastShort(cool.dingstock.appbase.R.string.common_save_success);
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public String moduleTag() {
        return "COMMON";
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter, so none is created.
        return null;
    }
}
