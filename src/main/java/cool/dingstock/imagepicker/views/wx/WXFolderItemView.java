package cool.dingstock.imagepicker.views.wx;

import android.content.Context;

import cool.dingstock.imagepicker.views.base.PickerFolderItemView;

/**
 * The picker's folder row in the default look.
 */
public class WXFolderItemView extends PickerFolderItemView {

    public WXFolderItemView(Context context) {
        super(context);
    }
}
