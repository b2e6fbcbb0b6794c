package cool.dingstock.imagepicker.data;

import cool.dingstock.imagepicker.bean.PickerError;

/**
 * A pick listener that also hears why a pick ended without a selection.
 */
public interface OnImagePickCompleteListener2 extends OnImagePickCompleteListener {
    void onPickFailed(PickerError error);
}
