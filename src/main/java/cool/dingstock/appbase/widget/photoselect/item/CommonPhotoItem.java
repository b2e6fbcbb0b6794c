/*
 * Shows one photo in the selection grid, with a thumbnail and an optional check box, and reports
 * check-box taps to a listener. bindData loads the image, shows or hides the box, then calls
 * setChecked with the bean's flag. setChecked sets the box, installs the click handler and records
 * the state in PhotoSelectState by file name. A listener must be set before any tap, because the
 * click handler calls it directly.
 */
package cool.dingstock.appbase.widget.photoselect.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.R2;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.photoselect.PhotoSelectState;
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.lib_base.util.ScreenUtils;

public class CommonPhotoItem extends RecyclerItem<PhotoBean> {

    @BindView(R2.id.common_item_photo_iv)
    SimpleImageView image;

    @BindView(R2.id.common_item_photo_cb)
    ImageView checkBox;

    /**
     * Defaults to true; setShowCheckBox has to be called before binding for the box to be hidden.
     */
    private boolean showCheckBox = true;

    public CommonPhotoItem(PhotoBean data) {
        super(data);
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    @Override
    public int getItemType() {
        // This view type differs from CommonDirItem's 0.
        return 101;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.common_item_photo_select;
    }

    @Override
    public void bindData(ItemViewHolder holder, int index, int itemViewType) {
        if (!TextUtils.isEmpty(getData().getPath())) {
            // The image is decoded to a square a quarter of the screen width on each side, for
            // example 270 by 270 on a screen 1080 pixels wide.
            ImageLoader
                    .load("file://" + getData().getPath())
                    .resize(ScreenUtils.getScreenWidth() / 4, ScreenUtils.getScreenWidth() / 4)
                    .into(image);
        }

        checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);

        setChecked(getData().isChecked());
    }

    /**
     * Returns early when the views are not bound yet. A tap flips the box and passes the new state
     * and the bean to the listener; the tap itself changes neither the bean nor the shared state.
     * Every bind also pushes the checked value into PhotoSelectState.
     */
    public void setChecked(boolean checked) {

        if (checkBox == null) {
            return;
        }

        checkBox.setSelected(checked);

        checkBox.setOnClickListener(view -> {
            checkBox.setSelected(!checkBox.isSelected());
            selectListener.onItemChecked(checkBox.isSelected(), getData());
        });

        PhotoSelectState.updateSelected(getData().getFileName(), checked);
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder, int index, int itemViewType) {

    }

    private SelectListener selectListener;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener {
        void onItemChecked(boolean checked, PhotoBean photo);
    }

}
