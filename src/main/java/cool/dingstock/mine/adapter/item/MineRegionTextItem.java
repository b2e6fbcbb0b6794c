/*
 * Text-only region entry with the same highlight rule as the image variant. The label is selected
 * and white only when the bean is marked selected and the item's own flag is false; otherwise it
 * uses the normal text color.
 */
package cool.dingstock.mine.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.lib_base.entity.bean.mine.RegionsBean;
import cool.dingstock.mine.R;
import cool.dingstock.mine.R2;

public class MineRegionTextItem extends RecyclerItem<RegionsBean> {

    @BindView(R2.id.mine_item_region_text)
    TextView text;

    public MineRegionTextItem(RegionsBean dataBean) {
        super(dataBean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_item_region_text;
    }

    @Override
    public void onSetViewsData(ItemViewHolder itemViewHolder, int sectionPosition, int position) {
        text.setText(getData().getName());
        // For example, a selected bean with the flag set to true still shows as unselected.
        text.setSelected(!selected && getData().isSelected());
        text.setTextColor(getColor(!selected && getData().isSelected() ? R.color.white : R.color.common_txt_color2));
    }

    @Override
    public int getViewType() {
        return 100;
    }

    @Override
    public void onSetViewsListener(ItemViewHolder itemViewHolder, int sectionPosition, int position) {

    }

    /**
     * This is applied only on the next bind, since setSelected does not touch the view.
     */
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
