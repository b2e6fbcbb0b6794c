/*
 * Header row for a table that shows its String data as text, with view type 11 to keep it apart
 * from the item types that return 0.
 */
package cool.dingstock.home.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;

public class HomeTableHead extends HeaderItem<String> {
    @BindView(R2.id.home_head_table_txt)
    TextView headTxt;

    /**
     * Protected, so only this package or a subclass can create it; the data passed to the super
     * constructor starts as null.
     */
    protected HomeTableHead() {
        super(null);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_head_table;
    }

    @Override
    public void bindView(ItemViewHolder itemViewHolder, final int position, int type) {
        headTxt.setText(getData());
    }

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public void onRecycle(ItemViewHolder itemViewHolder, int position, int viewType) {

    }
}
