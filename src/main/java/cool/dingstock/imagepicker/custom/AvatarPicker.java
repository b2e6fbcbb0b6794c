package cool.dingstock.imagepicker.custom;

import android.app.Activity;

import cool.dingstock.imagepicker.ImagePicker;
import cool.dingstock.imagepicker.bean.MimeType;
import cool.dingstock.imagepicker.data.OnImagePickCompleteListener;

/**
 * The avatar pick of the account screens: one non-GIF picture, from the gallery or the camera,
 * cropped square; the listener gets it (its cropUrl is the cropped file), or an empty list.
 */
public final class AvatarPicker {

    private AvatarPicker() {
    }

    public static void pick(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.withPresenter(new CustomImgPickerPresenter())
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(true)
                .setPreview(false)
                .setCropRatio(1, 1)
                .cropRectMargin(120)
                .cropStyle(1)
                .cropGapBackgroundColor(0)
                .cropAndStart(activity, listener);
    }
}
