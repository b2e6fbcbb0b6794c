/*
 * Looks up the category row's header text and its four slot layouts in the bound view and stores
 * them in the item's fields. unbind nulls all five fields, and it can run only once, since it
 * clears its own target first and throws if called again.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomeFashionCategoryItem_ViewBinding implements Unbinder {
    private HomeFashionCategoryItem target;

    public HomeFashionCategoryItem_ViewBinding(HomeFashionCategoryItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the error
        // message names the field.
        target.headTxt = Utils.findRequiredViewAsType(source, R.id.home_item_fashion_category_head_txt, "field 'headTxt'", TextView.class);
        // Each slot must be a RelativeLayout with its own id. The item finds its title, subtitle
        // and image children inside these slots.
        target.viewStub1 = Utils.findRequiredViewAsType(source, R.id.home_item_fashion_category_stub1, "field 'viewStub1'", RelativeLayout.class);
        target.viewStub2 = Utils.findRequiredViewAsType(source, R.id.home_item_fashion_category_stub2, "field 'viewStub2'", RelativeLayout.class);
        target.viewStub3 = Utils.findRequiredViewAsType(source, R.id.home_item_fashion_category_stub3, "field 'viewStub3'", RelativeLayout.class);
        target.viewStub4 = Utils.findRequiredViewAsType(source, R.id.home_item_fashion_category_stub4, "field 'viewStub4'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeFashionCategoryItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeat unbind call fails at the null check above.
        this.target = null;

        target.headTxt = null;
        target.viewStub1 = null;
        target.viewStub2 = null;
        target.viewStub3 = null;
        target.viewStub4 = null;
    }
}
