package cool.dingstock.imagepicker.data;

import java.util.ArrayList;

import cool.dingstock.imagepicker.bean.ImageItem;

/**
 * Receives the picked media when the picker finishes with a selection.
 */
public interface OnImagePickCompleteListener {
    void onImagePickComplete(ArrayList<ImageItem> items);
}
