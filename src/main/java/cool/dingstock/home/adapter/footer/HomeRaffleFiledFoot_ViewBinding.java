/*
 * Fills the footer's sendText field from the bound view and clears it in unbind. unbind works once
 * only, since it nulls its target and throws if called again.
 */
package cool.dingstock.home.adapter.footer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomeRaffleFiledFoot_ViewBinding implements Unbinder {
    private HomeRaffleFiledFoot target;

    public HomeRaffleFiledFoot_ViewBinding(HomeRaffleFiledFoot target, View source) {
        this.target = target;

        // Throws, naming the field, if the view is missing or is not a TextView.
        target.sendText = Utils.findRequiredViewAsType(source, R.id.home_foot_raffle_field_end_txt, "field 'sendText'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeRaffleFiledFoot target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sendText = null;
    }
}
