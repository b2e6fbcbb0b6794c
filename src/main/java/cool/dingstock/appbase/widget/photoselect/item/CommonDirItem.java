/*
 * Shows one photo folder as a recycler row: a cover thumbnail, the folder name and the number of
 * photos it holds. bindData fills the bound views from the PhotoDirectory passed to the
 * constructor each time the row is bound.
 */
package cool.dingstock.appbase.widget.photoselect.item;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.R2;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.photoselect.entity.PhotoDirectory;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;

public class CommonDirItem extends RecyclerItem<PhotoDirectory> {

    @BindView(R2.id.common_item_photo_select_dir_iv)
    SimpleImageView iv;

    @BindView(R2.id.common_item_photo_select_dir_name)
    TextView nameTxt;

    @BindView(R2.id.common_item_photo_select_dir_size)
    TextView sizeTxt;

    public CommonDirItem(PhotoDirectory data) {
        super(data);
    }

    @Override
    public int getItemType() {
        // Type 0 differs from CommonPhotoItem's 101, so the two row kinds use separate view types.
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.common_item_photo_select_dir;
    }

    @Override
    public void bindData(ItemViewHolder holder, int index, int itemViewType) {
        // With an empty cover path, no load is started and the image view is left as it is.
        if (!TextUtils.isEmpty(getData().getCoverPath())) {
            ImageLoader
                    .load("file://" + getData().getCoverPath())
                    .asThumbnail()
                    .centerCrop()
                    .into(iv);
        }
        nameTxt.setText(getData().getName());
        // The count is turned into text by concatenation; passing the int on its own would make
        // setText treat it as a resource id.
        sizeTxt.setText(getData().getPhotos().size() + "");
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder, int index, int itemViewType) {

    }

}
