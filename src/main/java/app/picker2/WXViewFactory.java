/*
 * Creates the picker's views (bottom bar, title bar, grid item, folder item, preview controls and
 * single-crop controls), each as a new WX view bound to the given Context.
 * PickerOptions.getViewFactory returns an instance of this class when none is set. Because
 * setViewFactory takes this type, a different look is supplied by subclassing it and overriding
 * the create methods.
 */
package app.picker2;

import android.content.Context;

import cool.dingstock.imagepicker.views.base.PickerControllerView;
import cool.dingstock.imagepicker.views.base.PickerFolderItemView;
import cool.dingstock.imagepicker.views.base.PickerItemView;
import cool.dingstock.imagepicker.views.base.PreviewControllerView;
import cool.dingstock.imagepicker.views.base.SingleCropControllerView;
import cool.dingstock.imagepicker.views.wx.WXBottomBar;
import cool.dingstock.imagepicker.views.wx.WXFolderItemView;
import cool.dingstock.imagepicker.views.wx.WXItemView;
import cool.dingstock.imagepicker.views.wx.WXPreviewControllerView;
import cool.dingstock.imagepicker.views.wx.WXSingleCropControllerView;
import cool.dingstock.imagepicker.views.wx.WXTitleBar;

public class WXViewFactory {

    /**
     * Bottom and title bars share the PickerControllerView type, so an override may return either
     * kind.
     */
    public PickerControllerView createBottomBar(Context context) {
        return new WXBottomBar(context);
    }

    public PickerItemView createItemView(Context context) {
        return new WXItemView(context);
    }

    public PickerFolderItemView createFolderItemView(Context context) {
        return new WXFolderItemView(context);
    }

    public PickerControllerView createTitleBar(Context context) {
        return new WXTitleBar(context);
    }

    public PreviewControllerView createPreviewController(Context context) {
        return new WXPreviewControllerView(context);
    }

    public SingleCropControllerView createSingleCropController(Context context) {
        return new WXSingleCropControllerView(context);
    }
}
