package cool.dingstock.imagepicker.custom;

import android.content.Context;
import android.widget.Toast;

import cool.dingstock.imagepicker.presenter.IPickerPresenter;

/**
 * The app's picker presenter: tells the user with a toast how many items a pick may hold.
 */
public class CustomImgPickerPresenter implements IPickerPresenter {

    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
    }
}
