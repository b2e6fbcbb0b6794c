/*
 * Turns a picker activity result into listener calls. A result code of 1433 that carries a
 * "pickerResult" extra delivers the list as a completed pick. Any other outcome goes to
 * onPickFailed as a PickerError, but only when the listener is an OnImagePickCompleteListener2.
 * Plain listeners get nothing on failure.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;

import cool.dingstock.imagepicker.ImagePicker;
import cool.dingstock.imagepicker.bean.PickerError;
import cool.dingstock.imagepicker.data.OnImagePickCompleteListener;
import cool.dingstock.imagepicker.data.OnImagePickCompleteListener2;
import cool.dingstock.imagepicker.helper.launcher.PLauncher;

import java.util.ArrayList;

public class ImagePickResultCallback implements PLauncher.Callback {

    public OnImagePickCompleteListener listener = null;

    public ImagePickResultCallback(OnImagePickCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // A 1433 result without the extra falls through to the failure branch, where
        // PickerError.valueOf receives 1433.
        if (listener != null && resultCode == ImagePicker.RESULT_CODE_PICKED && data.hasExtra("pickerResult")) {
            ArrayList result = (ArrayList) data.getSerializableExtra("pickerResult");
            listener.onImagePickComplete(result);
        } else if (listener instanceof OnImagePickCompleteListener2) {
            if (resultCode == Activity.RESULT_CANCELED) {
                // RESULT_CANCELED is 0, so a user cancel is mapped to PickerError.CANCEL's code
                // before the lookup.
                resultCode = PickerError.CANCEL.getCode();
            }
            PickerError error = PickerError.valueOf(resultCode);
            ((OnImagePickCompleteListener2) listener).onPickFailed(error);
        }
    }

    /**
     * Factory that is equivalent to the constructor.
     */
    public static ImagePickResultCallback create(OnImagePickCompleteListener l) {
        return new ImagePickResultCallback(l);
    }
}
