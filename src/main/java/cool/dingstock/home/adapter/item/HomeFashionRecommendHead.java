/*
 * A section header row (type 102) that shows its string payload in a single text view on every
 * bind. Unbinding does nothing.
 */
package cool.dingstock.home.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;

public class HomeFashionRecommendHead extends RecyclerItem<String>{

    @BindView(R2.id.home_item_fashion_recommend_head_txt)
    TextView headTxt;

    public HomeFashionRecommendHead(String data) {
        super(data);
    }

    @Override
    public int getItemType() {
        // The number 102 sets this header apart from the other rows in this package, such as the
        // category row at 101 and the group card at 105.
        return 102;
    }

    @Override
    public int getLayoutId(int orientation) {
        return R.layout.home_item_fashion_recommend_head;
    }

    @Override
    public void onBind(ItemViewHolder holder, int pos, int orientation) {
        // A null payload shows as empty text.
        headTxt.setText(getData());
    }

    @Override
    public void onUnbind(ItemViewHolder holder, int pos, int orientation) {

    }
}
