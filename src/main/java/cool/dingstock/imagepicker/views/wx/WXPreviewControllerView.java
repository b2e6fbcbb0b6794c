package cool.dingstock.imagepicker.views.wx;

import android.content.Context;

import cool.dingstock.imagepicker.views.base.PreviewControllerView;

/**
 * The picker's preview controls in the default look.
 */
public class WXPreviewControllerView extends PreviewControllerView {

    public WXPreviewControllerView(Context context) {
        super(context);
    }
}
