/*
 * Fills HomeSellCalendarItem's four view fields from an inflated layout by id, and unbind clears
 * them again. A second unbind throws.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.home.R;

public class HomeSellCalendarItem_ViewBinding implements Unbinder {
    private HomeSellCalendarItem target;

    public HomeSellCalendarItem_ViewBinding(HomeSellCalendarItem target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or has another view type, and names the field in
        // the error.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.home_item_sell_calendar_title_txt, "field 'titleTxt'", TextView.class);
        target.subTitleTxt = Utils.findRequiredViewAsType(source, R.id.home_item_sell_calendar_subtitle_txt, "field 'subTitleTxt'", TextView.class);
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.home_item_sell_calendar_bg_iv, "field 'bgIv'", SimpleImageView.class);
        target.rootLayer = Utils.findRequiredViewAsType(source, R.id.home_item_sell_calendar_root, "field 'rootLayer'", RelativeLayout.class);
    }

    /**
     * The target is nulled first, so a repeated call throws "Bindings already cleared." and does
     * nothing else.
     */
    @Override
    public void unbind() {
        HomeSellCalendarItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTxt = null;
        target.subTitleTxt = null;
        target.bgIv = null;
        target.rootLayer = null;
    }
}
