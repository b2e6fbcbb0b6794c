/*
 * Header item that shows its String data in a single TextView from the mine_head_region layout and
 * adds no click handling.
 */
package cool.dingstock.mine.adapter.head;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.mine.R;
import cool.dingstock.mine.R2;

public class MineRegionHead extends HeaderItem<String> {

    @BindView(R2.id.mine_head_region_txt)
    TextView headText;

    public MineRegionHead(String dataBean) {
        super(dataBean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_head_region;
    }

    @Override
    public void onSetViewsData(ItemViewHolder itemViewHolder, int sectionPosition, int position) {
        // The text is overwritten on every bind, so a recycled header view never keeps a previous
        // title.
        headText.setText(getData());
    }

    @Override
    public void onSetViewsListener(ItemViewHolder itemViewHolder, int sectionPosition, int position) {

    }
}
