/*
 * A list footer item that carries a string and turns taps on its end text into calls to an
 * optional SendListener. The listener can be set at any time, and unbinding does no cleanup.
 */
package cool.dingstock.home.adapter.footer;

import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.FooterItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;

public class HomeRaffleFiledFoot extends FooterItem<String> {

    private SendListener listener;

    @BindView(R2.id.home_foot_raffle_field_end_txt)
    TextView sendText;

    public void setListener(SendListener listener){
        this.listener = listener;
    }

    public HomeRaffleFiledFoot(String data) {
        super(data);
    }

    @Override
    public int getLayoutId(int orientation) {
        return R.layout.home_foot_raffle_field;
    }

    @Override
    public void onBind(ItemViewHolder holder, int pos, int orientation) {
        // The listener field is read when the tap happens, not at bind time, so setListener works
        // before or after binding. With no listener set, a tap does nothing.
        sendText.setOnClickListener(v -> {
            if (this.listener != null){
                this.listener.onSend();
            }
        });
    }

    @Override
    public void onUnbind(ItemViewHolder holder, int pos, int orientation) {

    }

    /**
     * Callback for taps on the footer's end text.
     */
    public interface SendListener{

        void onSend();

    }
}
