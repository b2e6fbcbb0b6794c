/*
 * Displays one image URL as a selectable row and keeps the row's selected state in sync with a
 * flag stored on the item. Binding loads the image fitted to the view and applies the flag;
 * setSelected2 can change the flag at any time and pushes it to the row only when the item
 * currently has a view holder with a view.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;

public class HomeProductDetailItem extends RecyclerItem<String> {

    @BindView(R2.id.home_item_product_detail_iv)
    SimpleImageView iv;

    /**
     * Kept on the item rather than the view, so bindViewHolder can reapply it and a reused row
     * shows this item's state instead of the previous one's.
     */
    private boolean selected;

    public HomeProductDetailItem(String data) {
        super(data);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.home_item_product_detail;
    }

    @Override
    public void prepareViewHolder(ItemViewHolder viewHolder, int actionType, int layoutType) {

    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int actionType, int layoutType) {
        // fitCenter keeps the whole image visible inside the view, and noAnimation shows it
        // without a transition.
        ImageLoader.load(getData()).fitCenter().noAnimation().into(iv);
        viewHolder.getItemView().setSelected(isSelected());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected2(boolean b){
        selected = b;
        ItemViewHolder holder = getViewHolder();
        // Off screen or not yet bound: only the flag changes, and the next bind applies it.
        if(null == holder) return;
        View itemView = holder.getItemView();
        if(null == itemView) return;
        itemView.setSelected(isSelected());
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
