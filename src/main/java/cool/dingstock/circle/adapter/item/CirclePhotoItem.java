/*
 * Shows one CircleLocalBean as a list row with its name, its icon, an optional photo read from a
 * local file, a delete button and a selection mark. The mode field picks both the view type and
 * the layout, so setMode has to be called before the adapter asks for them. A tap on the delete
 * button goes to the listener registered with setOnDeleteListener. The annotated view fields are
 * filled by CirclePhotoItem_ViewBinding before onSetViewsData reads them.
 */
package cool.dingstock.circle.adapter.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.lib_base.entity.bean.circle.CircleLocalBean;
import cool.dingstock.circle.R;
import cool.dingstock.circle.R2;

import java.io.File;

public class CirclePhotoItem extends RecyclerItem<CircleLocalBean> {
    public CirclePhotoItem(CircleLocalBean circleLocalBean) {
        super(circleLocalBean);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The default 100 selects circle_item_identify, and any other value selects
     * circle_item_identify_b.
     */
    private int mode = 100;

    @BindView(R2.id.circle_item_identify_txt)
    TextView identifyTxt;
    @BindView(R2.id.circle_item_identify_iv)
    ImageView identifyIv;
    @BindView(R2.id.circle_item_identify_photo_del_iv)
    ImageView delIv;
    @BindView(R2.id.circle_item_identify_photo_iv)
    SimpleImageView photoIv;
    @BindView(R2.id.circle_item_identify_select_iv)
    ImageView selectIv;

    @Override
    public int getViewType() {
        return mode;
    }

    @Override
    public int getLayoutId(int viewType) {
        if (mode == 100) {
            return R.layout.circle_item_identify;
        }
        return R.layout.circle_item_identify_b;
    }

    public interface OnDeleteListener {
        void onDelete(CirclePhotoItem photoItem);
    }

    private OnDeleteListener listener;

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSetViewsData(ItemViewHolder itemViewHolder, int position, int viewType) {
        identifyTxt.setText(getData().getName());
        identifyIv.setImageResource(getData().getIconIntRes());
        String photo = getData().getPhotoFilePath();
        // An empty or null path hides both the photo and its delete button.
        if (TextUtils.isEmpty(photo)) {
            photoIv.setVisibility(View.GONE);
            delIv.setVisibility(View.GONE);
        } else {
            photoIv.setVisibility(View.VISIBLE);
            // Mode 200 shows the photo without a delete button, and every other mode shows both.
            delIv.setVisibility(mode == 200 ? View.GONE : View.VISIBLE);
            // The photo is loaded from a local file path rather than from a URL.
            ImageLoader.load(new File(photo)).centerCrop().skipMemoryCache().roundCorner(4.0F).into(photoIv);
            // The listener field is read at tap time, so a listener set after binding still gets
            // the tap. With no listener set, the tap does nothing.
            delIv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDelete(this);
                }
            });
        }
        selectIv.setVisibility(getData().isSelect() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReleaseViews(ItemViewHolder itemViewHolder, int position, int viewType) {

    }

}
