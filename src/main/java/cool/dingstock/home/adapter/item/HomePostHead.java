/*
 * Shows a single string as a header row: the constructor stores the text, the binding injects the
 * layout's text view into headTxt, and each bind copies the stored string into that view.
 */
package cool.dingstock.home.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;

public class HomePostHead extends RecyclerItem<String> {

    @BindView(R2.id.home_post_head_txt)
    TextView headTxt;

    public HomePostHead(String data) {
        super(data);
    }

    @Override
    public int getLayoutId(int flags) {
        return R.layout.home_post_head;
    }

    @Override
    public void prepareViewHolder(ItemViewHolder viewHolder, int actionType, int layoutType) {

    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int actionType, int layoutType) {
        // headTxt is only set after the row's views have been injected, so this runs on a bound
        // row; it replaces whatever text a recycled row showed.
        headTxt.setText(getData());
    }

    @Override
    public int getItemViewType() {
        // Fixed view type for header rows, distinct from the 0 returned by the product and raffle
        // detail items.
        return 2001;
    }
}
