/*
 * Fills the header's headText field from the bound view and clears it in unbind. unbind may run
 * once only, since it nulls its target and throws if called again.
 */
package cool.dingstock.home.adapter.head;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomeRaffleFiledHead_ViewBinding implements Unbinder {
    private HomeRaffleFiledHead target;

    public HomeRaffleFiledHead_ViewBinding(HomeRaffleFiledHead target, View source) {
        this.target = target;

        // Throws, naming the field, if the view is missing or is not a TextView.
        target.headText = Utils.findRequiredViewAsType(source, R.id.home_head_raffle_field_txt, "field 'headText'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeRaffleFiledHead target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headText = null;
    }
}
