package cool.dingstock.imagepicker.views.wx;

import android.content.Context;

import cool.dingstock.imagepicker.views.base.PickerControllerView;

/**
 * The picker's title bar in the default look.
 */
public class WXTitleBar extends PickerControllerView {

    public WXTitleBar(Context context) {
        super(context);
    }
}
