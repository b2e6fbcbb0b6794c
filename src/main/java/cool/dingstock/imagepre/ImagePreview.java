package cool.dingstock.imagepre;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import imagebean.ImagePreviewInfo;

/**
 * The shared state of the image preview: the caller sets the pictures (urls), their uploaders'
 * nicknames, the picture to open at and the display options, then start() opens the app's preview
 * screen, which reads them back from here and calls reset() when it closes.
 */
public class ImagePreview {

    /** How originals are loaded (the preview shows the given urls directly in every case). */
    public enum LoadStrategy {
        Default, AlwaysOrigin, AlwaysThumb, NetworkAuto, Auto
    }

    /** Told about the loading of an original, with the preview's progress view. */
    public interface OnOriginProgressListener {
        void onProgress(View parentView, int progress);

        void onFinish(View parentView);
    }

    /** The app's preview screen (the sneaker pictures preview). */
    static final String PREVIEW_ACTIVITY = "cool.dingstock.shoes.ui.preview.ShoesPreviewActivity";

    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> contextRef;
    private String id = "";
    private Long nextKey;
    private boolean downloadEnabled;
    private boolean indicatorEnabled = true;
    private boolean closeEnabled;
    private String folderName = "";
    private LoadStrategy loadStrategy = LoadStrategy.Default;
    private boolean dragClose;
    private int errorPlaceHolder;
    private int index;
    private final List<ImagePreviewInfo> imageInfoList = new ArrayList<>();
    private final List<String> nickNameList = new ArrayList<>();
    private String bgColor = "000000";
    private int progressLayoutId = -1;
    private OnOriginProgressListener progressListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
        return this;
    }

    /** The sneaker whose pictures these are (more pictures load for it). */
    public ImagePreview setProductId(String id) {
        this.id = id == null ? "" : id;
        return this;
    }

    /** The page key from which more pictures of the sneaker load. */
    public ImagePreview setInitialPosition(Long nextKey) {
        this.nextKey = nextKey;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        this.downloadEnabled = show;
        return this;
    }

    public ImagePreview setShowIndicator(boolean show) {
        this.indicatorEnabled = show;
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName == null ? "" : folderName;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy strategy) {
        this.loadStrategy = strategy == null ? LoadStrategy.Default : strategy;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        this.dragClose = enable;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int resId) {
        this.errorPlaceHolder = resId;
        return this;
    }

    /** The picture to open at. */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageUrls(List<String> urls) {
        imageInfoList.clear();
        if (urls != null) {
            for (String url : urls) {
                imageInfoList.add(new ImagePreviewInfo(url));
            }
        }
        return this;
    }

    public ImagePreview setUserNames(List<String> names) {
        nickNameList.clear();
        if (names != null) {
            nickNameList.addAll(names);
        }
        return this;
    }

    /** Appends pictures (their urls) to the given list of the preview's pictures. */
    public void addImages(List<ImagePreviewInfo> list, List<String> urls) {
        if (list == null || urls == null) {
            return;
        }
        for (String url : urls) {
            list.add(new ImagePreviewInfo(url));
        }
    }

    /** Opens the preview screen with the pictures set; nothing happens without pictures or a context. */
    public void start() {
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null || imageInfoList.isEmpty()) {
            return;
        }
        if (index < 0 || index >= imageInfoList.size()) {
            index = 0;
        }
        Intent intent = new Intent();
        intent.setClassName(context, PREVIEW_ACTIVITY);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getId() {
        return id;
    }

    public Long getNextKey() {
        return nextKey;
    }

    public List<ImagePreviewInfo> getImageInfoList() {
        return imageInfoList;
    }

    public List<String> getNickNameList() {
        return nickNameList;
    }

    public int getIndex() {
        return index;
    }

    public int getErrorPlaceHolder() {
        return errorPlaceHolder;
    }

    public ViewPager.OnPageChangeListener getPageChangeListener() {
        return pageChangeListener;
    }

    public int getProgressLayoutId() {
        return progressLayoutId;
    }

    public OnOriginProgressListener getProgressListener() {
        return progressListener;
    }

    public boolean isCloseEnabled() {
        return closeEnabled;
    }

    public boolean isDownloadEnabled() {
        return downloadEnabled;
    }

    public boolean isIndicatorEnabled() {
        return indicatorEnabled;
    }

    /** Back to no pictures and the default options. */
    public void reset() {
        contextRef = null;
        id = "";
        nextKey = null;
        downloadEnabled = false;
        indicatorEnabled = true;
        closeEnabled = false;
        folderName = "";
        loadStrategy = LoadStrategy.Default;
        dragClose = false;
        errorPlaceHolder = 0;
        index = 0;
        imageInfoList.clear();
        nickNameList.clear();
        bgColor = "000000";
        progressLayoutId = -1;
        progressListener = null;
        pageChangeListener = null;
    }
}
