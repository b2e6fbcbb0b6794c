/*
 * Area row in the channel configuration list, built from a pair of strings whose second value is
 * the label. A local selected flag gives the row a white background when set and removes the
 * background otherwise. setSelected applies the flag at once when a view is bound, and
 * onSetViewsData applies it again on every bind.
 */
package cool.dingstock.monitor.adapter.item;

import android.util.Pair;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.monitor.R;
import cool.dingstock.monitor.R2;

/**
 * description ：频道
 */
public class MonitorAreaItem extends RecyclerItem<Pair<String,String>> {
    /**
     * Item-local state; nothing here writes it into the pair.
     */
    private boolean selected;


    public MonitorAreaItem(Pair<String, String> item) {
        super(item);
    }

    @BindView(R2.id.monitor_item_area_txt)
    TextView areaText;


    @Override
    public void onSetViewsListener(ItemViewHolder holder, int position, int filePosition) {
    }


    @Override
    public void onSetViewsData(ItemViewHolder holder, int position, int filePosition) {
        areaText.setText(getData().second);
        // Both branches set the background, so a reused row does not keep the previous item's
        // highlight.
        if (isSelected()) {
            getHolder().getItemView().setBackgroundResource(R.color.common_white);
        } else {
            getHolder().getItemView().setBackground(null);
        }
    }




    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Before binding there is no holder or view, so the flag is only stored and shows on the
        // next onSetViewsData.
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


    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.monitor_item_area;
    }
}
