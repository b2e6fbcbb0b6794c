package cool.dingstock.imagepicker.presenter;

import android.content.Context;

/**
 * The app's side of the picker: how it tells the user about limits.
 */
public interface IPickerPresenter {
    void overMaxCountTip(Context context, int maxCount);
}
