/*
 * A header row with type number 3 that inflates its layout and holds a text view. It binds no data
 * and passes a null payload to its base item.
 */
package cool.dingstock.home.adapter.head;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomeItem;

public class HomeHeaderItem extends RecyclerItem<HomeItem> {

    @BindView(R2.id.home_item_header_txt)
    TextView headerTxt;

    @Override
    public int getLayoutId(int orientation) {
        return R.layout.home_item_header;
    }

    @Override
    public int getItemType() {
        // The number 3 sets this row apart from the other rows in this package, which use 5, 101,
        // 102, 105 and 1001.
        return 3;
    }

    @Override
    public void onBind(ItemViewHolder holder, int pos, int orientation) {

    }

    @Override
    public void onUnbind(ItemViewHolder holder, int pos, int orientation) {

    }

    /**
     * Protected, so only subclasses or code in the same package can build it, and the payload
     * handed to the base item is null.
     */
    protected HomeHeaderItem() {
        super(null);
    }
}
