/*
 * Shows one picked local photo while a post is being written, together with a delete button.
 * onSetViewsData loads the image from the PhotoBean's file path and connects the delete icon to an
 * optional OnPhotoDeleteListener. That listener receives the item itself, so its owner can find
 * and remove the item from the list. The view fields come from
 * CircleDynamicEditPhotoItem_ViewBinding.
 */
package cool.dingstock.circle.adapter.item;

import android.widget.ImageView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;

import java.io.File;

/**
 * 发布动态-照片
 */
public class CircleDynamicEditPhotoItem extends RecyclerItem<PhotoBean> {
    
    @BindView(R2.id.circle_item_dynamic_edit_photo_iv)
    SimpleImageView photoIv;

    @BindView(R2.id.circle_item_dynamic_edit_photo_del_iv)
    ImageView delIv;
    
    /**
     * This may stay null, and then tapping delete does nothing.
     */
    private OnPhotoDeleteListener deleteListener;

    /**
     * This can be set before or after binding, because the click handler reads the field at click
     * time.
     */
    public void setDeleteListener(OnPhotoDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public CircleDynamicEditPhotoItem(PhotoBean data) {
        super(data);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.circle_legacy_item_dynamic_edit_photo;
    }

    @Override
    public void onReleaseViews(ItemViewHolder holder, int fastIndex, int subIndex) {

    }

    @Override
    public void onSetViewsData(ItemViewHolder holder, int fastIndex, int subIndex) {
        // The photo comes from the local file path, is centre-cropped and given 5.0 rounded
        // corners.
        ImageLoader.loadFile(new File(getData().getPath())).centerCrop().roundCorner(5.0F).into(photoIv);
        // Each bind replaces the previous click listener on delIv, so a recycled view never
        // triggers an old item.
        delIv.setOnClickListener(v -> {
            if(deleteListener != null){
                deleteListener.onPhotoDelete(this);
            }
        });
    }

    @Override
    public int getViewType() {
        // View type 101 separates this row from the 0 and 100 types returned elsewhere.
        return 101;
    }
    
    public interface OnPhotoDeleteListener{
        
        /**
         * curItem is the item whose delete icon was tapped.
         */
        void onPhotoDelete(CircleDynamicEditPhotoItem curItem);
    }
}
