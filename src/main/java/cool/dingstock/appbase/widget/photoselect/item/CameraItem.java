package cool.dingstock.appbase.widget.photoselect.item;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;

/**
 * First cell of the photo grid: the camera entry (view type 100), which the picker answers by
 * opening the camera.
 */
public class CameraItem extends RecyclerItem<String> {

    public static final int VIEW_TYPE = 100;

    public CameraItem(String data) {
        super(data);
    }

    @Override
    public int getItemType() {
        return VIEW_TYPE;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.common_item_photo_select_camera;
    }
}
