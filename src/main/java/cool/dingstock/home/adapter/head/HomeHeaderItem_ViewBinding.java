/*
 * Fills the header row's headerTxt field from the bound view and clears it in unbind. A second
 * unbind throws because the first one nulled the target.
 */
package cool.dingstock.home.adapter.head;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomeHeaderItem_ViewBinding implements Unbinder {
    private HomeHeaderItem target;

    public HomeHeaderItem_ViewBinding(HomeHeaderItem target, View source) {
        this.target = target;

        // Throws, naming the field, if the view is missing or is not a TextView.
        target.headerTxt = Utils.findRequiredViewAsType(source, R.id.home_item_header_txt, "field 'headerTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeHeaderItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTxt = null;
    }
}
