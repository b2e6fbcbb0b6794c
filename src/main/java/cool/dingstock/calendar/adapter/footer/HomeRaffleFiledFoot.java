/*
 * Gives a list footer that always uses one layout, and routes taps on its endText view to an
 * optional listener. The String data goes to the BaseFoot constructor, and bindData adds nothing
 * on top.
 */
package cool.dingstock.calendar.adapter.footer;

import android.view.View;

import cool.dingstock.appbase.widget.recyclerview.item.BaseFoot;
import cool.dingstock.appbase.widget.recyclerview.item.BaseViewHolder;
import cool.dingstock.calendar.R;
import cool.dingstock.calendar.databinding.HomeFootRaffleFieldBinding;

/**
 * Raffle list footer whose end text forwards clicks to an {@link ActionClickListener}.
 */
public class HomeRaffleFiledFoot extends BaseFoot<String, HomeFootRaffleFieldBinding> {

    /**
     * Drops the tap silently when no listener is set; the tapped View is not forwarded.
     */
    private void notifyActionClick(View v) {
        if (actionClickListener != null) {
            actionClickListener.onActionClick();
        }
    }

    /**
     * Public and also settable through the setter; it is read when a tap happens, so assigning it
     * after binding still takes effect.
     */
    public ActionClickListener actionClickListener;

    public HomeRaffleFiledFoot(String data) {
        super(data);
    }

    @Override
    public int getLayoutId(int position) {
        // Ignores position, so every position gets the same layout.
        return R.layout.home_foot_raffle_field;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, int recyclerPosition) {

    }


    @Override
    public void bindListeners(BaseViewHolder holder, int position, int recyclerPosition) {
        // Runs on each bind and replaces any earlier click listener on endText instead of adding
        // another one.
        binding.homeFootRaffleFieldEndTxt.setOnClickListener((v) -> {
            notifyActionClick(v);
        });

    }

    public void setActionClickListener(ActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    public interface ActionClickListener {
        void onActionClick();
    }
}
