package cool.dingstock.imagepicker.presenter;

import android.content.Context;

import java.io.Serializable;

/**
 * The app's side of the picker: how it tells the user about limits. It travels to the picker
 * screen with the pick, so it is Serializable.
 */
public interface IPickerPresenter extends Serializable {
    void overMaxCountTip(Context context, int maxCount);
}
