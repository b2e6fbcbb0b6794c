/*
 * Assigns the two view fields of HomeSneakerHeadViewHolder by looking up ids under source; each
 * lookup fails if the view is missing or has the wrong type. unbind nulls the fields, and a second
 * unbind call throws.
 */
package cool.dingstock.home.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomeSneakerHeadViewHolder_ViewBinding implements Unbinder {
    private HomeSneakerHeadViewHolder target;

    public HomeSneakerHeadViewHolder_ViewBinding(HomeSneakerHeadViewHolder target, View source) {
        this.target = target;

        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.home_head_sneaker_date_txt, "field 'dateTxt'", TextView.class);
        target.brandLayer = Utils.findRequiredViewAsType(source, R.id.home_head_sneaker_brand_layer, "field 'brandLayer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeSneakerHeadViewHolder target = this.target;
        // target is cleared on the first unbind, which is how a repeated call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTxt = null;
        target.brandLayer = null;
    }
}
