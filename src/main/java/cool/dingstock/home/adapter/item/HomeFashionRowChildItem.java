/*
 * Shows one brand tile, a title plus an image, inside the horizontal fashion row.
 * HomeFashionRowItem creates these tiles and feeds them to its own adapter. getViewType returns
 * whatever setPosition stored, and getLayoutRes turns that value into a layout. Until setPosition
 * is called the value is 0, which selects layout a.
 */
package cool.dingstock.home.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;

public class HomeFashionRowChildItem extends RecyclerItem<HomeBrandBean> {

    @BindView(R2.id.home_item_fashion_row_child_iv)
    SimpleImageView iv;
    @BindView(R2.id.home_item_fashion_row_child_txt)
    TextView titleTxt;

    /**
     * This is not a list index: getViewType returns it unchanged. 201 selects the b layout and any
     * other value selects the a layout.
     */
    private int position;
    public void setPosition(int position) {
        this.position = position;
    }

    public HomeFashionRowChildItem(HomeBrandBean data) {
        super(data);
    }

    @Override
    public int getViewType() {
       return position;
    }

    @Override
    public int getLayoutRes(int viewType) {
        // Only the exact value 201 picks layout b. For example, 0, 1 or 200 all fall through to
        // layout a.
        if (viewType == 201){
            return R.layout.home_item_fashion_row_child_b;
        }
        return R.layout.home_item_fashion_row_child_a;
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, int extra) {
        titleTxt.setText(getData().getName());
        String imgUrl=getData().getImageUrl();
        int imgRes=getData().getImageRes();
        // A non-zero drawable resource wins over the URL. The 'all' tile built in
        // HomeFashionRowItem sets one; other brands load their URL with skipCache and centerCrop.
        if (imgRes!=0)
            iv.setImageResource(imgRes);
        else ImageLoader.load(imgUrl).centerCrop().skipCache().into(iv);
    }

    @Override
    public void unbindView(ItemViewHolder holder, int position, int extra) {

    }
}
