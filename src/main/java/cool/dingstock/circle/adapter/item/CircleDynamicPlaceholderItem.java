package cool.dingstock.circle.adapter.item;

import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.R;

/**
 * The "add photo" tile after the chosen photos of the post editor (view type 100: a tap opens the
 * photo picker).
 */
public class CircleDynamicPlaceholderItem extends RecyclerItem<String> {

    public CircleDynamicPlaceholderItem(String data) {
        super(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.circle_item_dynamic_edit_add;
    }

    @Override
    public int getViewType() {
        return 100;
    }
}
