package cool.dingstock.imagepicker.views.wx;

import android.content.Context;

import cool.dingstock.imagepicker.views.base.PickerControllerView;

/**
 * The picker's bottom bar in the default look.
 */
public class WXBottomBar extends PickerControllerView {

    public WXBottomBar(Context context) {
        super(context);
    }
}
