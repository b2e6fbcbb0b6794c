/*
 * Region entry that shows a RegionsBean's name and remote icon. Its label is highlighted (selected
 * state and white text) only when the bean is marked selected and the item's own selected flag is
 * false. With the bean selected and the flag false, the label is highlighted; with the flag true,
 * it shows the normal color whatever the bean says.
 */
package cool.dingstock.mine.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.lib_base.entity.bean.mine.RegionsBean;
import cool.dingstock.mine.R;
import cool.dingstock.mine.R2;

public class MineRegionImageItem extends RecyclerItem<RegionsBean> {

    @BindView(R2.id.mine_item_region_image_txt)
    TextView text;
    @BindView(R2.id.mine_item_region_image)
    SimpleImageView image;

    public MineRegionImageItem(RegionsBean dataBean) {
        super(dataBean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_item_region_image;
    }

    @Override
    public void onSetViewsData(ItemViewHolder itemViewHolder, int sectionPosition, int position) {
        text.setText(getData().getName());
        ImageLoader.load(getData().getIconUrl()).centerCrop().into(image);
        // The same condition drives both the selected state and the text color, so the two cannot
        // disagree.
        text.setSelected(!selected && getData().isSelected());
        text.setTextColor(getColor(!selected && getData().isSelected() ? R.color.white : R.color.common_txt_color2));
    }

    @Override
    public int getViewType() {
        // 101 sets this apart from the text-only region item (100) and the area item (99).
        return 101;
    }

    @Override
    public void onSetViewsListener(ItemViewHolder itemViewHolder, int sectionPosition, int position) {

    }

    /**
     * Acts as an override: true suppresses the bean's highlight on the next bind. Setting it does
     * not redraw the row by itself.
     */
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
