/*
 * Looks up the recommended group card's two text views and two image views in the bound view and
 * stores them in the item's fields. unbind nulls all four fields, and it works only once, since it
 * clears its own target first and throws if called again.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.home.R;

public class HomeFashionRecommendGroupItem_ViewBinding implements Unbinder {
    private HomeFashionRecommendGroupItem target;

    public HomeFashionRecommendGroupItem_ViewBinding(HomeFashionRecommendGroupItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, and the error
        // message names the field.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.home_item_fashion_recommend_group_title, "field 'titleTxt'", TextView.class);
        target.subTitleTxt = Utils.findRequiredViewAsType(source, R.id.home_item_fashion_recommend_group_subtitle, "field 'subTitleTxt'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.home_item_fashion_recommend_group_iv, "field 'iv'", SimpleImageView.class);
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.home_item_fashion_recommend_group_bg_iv, "field 'bgIv'", SimpleImageView.class);
    }

    @Override
    public void unbind() {
        HomeFashionRecommendGroupItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because the target is cleared before the fields, a second unbind reaches the null check
        // and throws.
        this.target = null;

        target.titleTxt = null;
        target.subTitleTxt = null;
        target.iv = null;
        target.bgIv = null;
    }
}
