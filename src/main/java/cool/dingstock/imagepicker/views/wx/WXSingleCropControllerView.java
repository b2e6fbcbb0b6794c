package cool.dingstock.imagepicker.views.wx;

import android.content.Context;

import cool.dingstock.imagepicker.views.base.SingleCropControllerView;

/**
 * The picker's crop controls in the default look.
 */
public class WXSingleCropControllerView extends SingleCropControllerView {

    public WXSingleCropControllerView(Context context) {
        super(context);
    }
}
