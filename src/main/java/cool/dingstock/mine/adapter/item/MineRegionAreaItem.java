/*
 * Area entry in a region picker that shows a name and marks the chosen entry with a white
 * background. The selected flag lives on the item, and both binding and setSelected apply it. The
 * highlight therefore comes back after recycling, and it changes at once when the selection moves
 * while the row is on screen.
 */
package cool.dingstock.mine.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.mine.R;
import cool.dingstock.mine.R2;

public class MineRegionAreaItem extends RecyclerItem<String> {

    @BindView(R2.id.mine_item_region_area_txt)
    TextView areaText;

    public MineRegionAreaItem(String dataBean) {
        super(dataBean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_item_region_area;
    }

    @Override
    public void onSetViewsData(ItemViewHolder itemViewHolder, int sectionPosition, int position) {
        areaText.setText(getData());
        // Both branches set the background, because a recycled view may come from a row that was
        // highlighted.
        if (isSelected()) {
            getHolder().getItemView().setBackgroundResource(R.color.common_white);
        } else {
            getHolder().getItemView().setBackground(null);
        }
    }

    @Override
    public int getViewType() {
        // 99 keeps this type apart from the region text item (100) and the region image item
        // (101).
        return 99;
    }

    @Override
    public void onSetViewsListener(ItemViewHolder itemViewHolder, int sectionPosition, int position) {

    }

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // While the item is not bound, only the flag is stored, and onSetViewsData applies it on
        // the next bind.
        if (getHolder() == null) {
            return;
        }
        if (getHolder().getItemView() == null) {
            return;
        }
        if (isSelected()) {
            getHolder().getItemView().setBackgroundResource(R.color.common_white);
        } else {
            getHolder().getItemView().setBackground(null);
        }
    }
}
