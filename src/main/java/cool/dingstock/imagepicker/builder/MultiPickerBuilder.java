package cool.dingstock.imagepicker.builder;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.picker.ImagePickResultCallback;
import cool.dingstock.imagepicker.ImagePicker;
import cool.dingstock.imagepicker.activity.MultiImagePickerActivity;
import cool.dingstock.imagepicker.bean.ImageItem;
import cool.dingstock.imagepicker.bean.MimeType;
import cool.dingstock.imagepicker.bean.selectconfig.MultiSelectConfig;
import cool.dingstock.imagepicker.data.OnImagePickCompleteListener;
import cool.dingstock.imagepicker.helper.launcher.PLauncher;
import cool.dingstock.imagepicker.presenter.IPickerPresenter;

/**
 * Sets up one pick and starts the picker screen. start/pick open the grid; cropAndStart picks one
 * image and crops it to the crop ratio. The listener gets the picked items, and a listener that is
 * an OnImagePickCompleteListener2 also hears a cancelled pick.
 */
public class MultiPickerBuilder {

    private final IPickerPresenter presenter;
    private final MultiSelectConfig config = new MultiSelectConfig();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
        config.setMaxCount(ImagePicker.getMaxCount());
    }

    public MultiSelectConfig getConfig() {
        return config;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        config.setMaxCount(maxCount);
        return this;
    }

    public MultiPickerBuilder maxCount(int maxCount) {
        return setMaxCount(maxCount);
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        config.setColumnCount(columnCount);
        return this;
    }

    public MultiPickerBuilder columnCount(int columnCount) {
        return setColumnCount(columnCount);
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        config.setShowCamera(showCamera);
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        config.setMimeTypes(mimeTypes);
        return this;
    }

    /** Leaves these types out of the grid. */
    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        for (MimeType type : types) {
            config.removeMimeType(type);
        }
        return this;
    }

    /** false leaves GIFs out of the grid. */
    public MultiPickerBuilder enableGif(boolean enable) {
        if (!enable) {
            config.removeMimeType(MimeType.GIF);
        }
        return this;
    }

    /** MultiSelectConfig.SELECT_MODE_SINGLE or SELECT_MODE_MULTI. */
    public MultiPickerBuilder selectMode(int selectMode) {
        config.setSelectMode(selectMode);
        return this;
    }

    /** Whether tapping a picked image shows it large before the pick ends. */
    public MultiPickerBuilder setPreview(boolean preview) {
        config.setPreview(preview);
        return this;
    }

    public MultiPickerBuilder enablePreview(boolean preview) {
        return setPreview(preview);
    }

    public MultiPickerBuilder enableCrop(boolean crop) {
        config.setCrop(crop);
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        config.setCropRatio(x, y);
        return this;
    }

    public MultiPickerBuilder cropRectMargin(int margin) {
        config.setCropRectMargin(margin);
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        config.setCropStyle(style);
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        config.setCropGapBackgroundColor(color);
        return this;
    }

    /** The items picked before; they show as picked and count against the limit. */
    public MultiPickerBuilder selectedItems(List<ImageItem> items) {
        config.setLastImageList(items == null ? null : new ArrayList<>(items));
        return this;
    }

    /** Longest video that can be picked (ms); the grid lists images only, so it limits nothing yet. */
    public MultiPickerBuilder timeout(long maxVideoDurationMillis) {
        config.setMaxVideoDuration(maxVideoDurationMillis);
        return this;
    }

    /** Shortest video that can be picked (ms). */
    public MultiPickerBuilder delay(long minVideoDurationMillis) {
        config.setMinVideoDuration(minVideoDurationMillis);
        return this;
    }

    /*
     * Options of the post editors' picker calls that this picker has no counterpart for: it lists
     * images only (no video), always returns the picked files as they are (no original-size switch,
     * no compression), shows no progress or tip overlay, always lets items be selected and has no
     * custom item view. They are accepted and change nothing.
     */
    public MultiPickerBuilder enableOriginal(boolean enable) {
        return this;
    }

    public MultiPickerBuilder enableVideo(boolean enable) {
        return this;
    }

    public MultiPickerBuilder enableCompress(boolean enable) {
        return this;
    }

    public MultiPickerBuilder showProgress(boolean show) {
        return this;
    }

    public MultiPickerBuilder showTip(boolean show) {
        return this;
    }

    public MultiPickerBuilder enableSelect(boolean enable) {
        return this;
    }

    public MultiPickerBuilder customView(android.view.View view) {
        return this;
    }

    /** Opens the picker grid from activity. */
    public void start(Activity activity, OnImagePickCompleteListener listener) {
        Intent intent = MultiImagePickerActivity.intent(activity, config, presenter);
        PLauncher.startActivityForResult(activity, intent, ImagePickResultCallback.create(listener));
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        start(activity, listener);
    }

    /** Picks one image and crops it to the crop ratio; the item's cropUrl is the cropped file. */
    public void cropAndStart(Activity activity, OnImagePickCompleteListener listener) {
        config.setCrop(true);
        config.setMaxCount(1);
        start(activity, listener);
    }
}
