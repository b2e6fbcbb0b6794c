/*
 * A header item that puts its string payload into a single text view on every bind and does
 * nothing on unbind.
 */
package cool.dingstock.home.adapter.head;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;

public class HomeRaffleFiledHead extends HeaderItem<String> {

    @BindView(R2.id.home_head_raffle_field_txt)
    TextView headText;

    public HomeRaffleFiledHead(String data) {
        super(data);
    }

    @Override
    public int getLayoutId(int orientation) {
        return R.layout.home_head_raffle_field;
    }

    @Override
    public void onBind(ItemViewHolder holder, int pos, int orientation) {

        // A null payload passed to setText shows as empty text.
        headText.setText(getData());

    }

    @Override
    public void onUnbind(ItemViewHolder holder, int pos, int orientation) {

    }
}
