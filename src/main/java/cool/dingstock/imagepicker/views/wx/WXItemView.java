package cool.dingstock.imagepicker.views.wx;

import android.content.Context;

import cool.dingstock.imagepicker.views.base.PickerItemView;

/**
 * The picker's grid item in the default look.
 */
public class WXItemView extends PickerItemView {

    public WXItemView(Context context) {
        super(context);
    }
}
