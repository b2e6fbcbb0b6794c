/*
 * Binds HomeTableHead's single text field to its view by id, and unbind releases it. unbind may
 * run only once.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomeTableHead_ViewBinding implements Unbinder {
    private HomeTableHead target;

    public HomeTableHead_ViewBinding(HomeTableHead target, View source) {
        this.target = target;

        target.headTxt = Utils.findRequiredViewAsType(source, R.id.home_head_table_txt, "field 'headTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is taken and cleared before the field is nulled, so a second call throws
        // instead of running twice.
        HomeTableHead target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headTxt = null;
    }
}
