/*
 * Fills the recommended header's headTxt field from the bound view and clears it in unbind. unbind
 * can run only once, since it nulls its target and throws if called again.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomeFashionRecommendHead_ViewBinding implements Unbinder {
    private HomeFashionRecommendHead target;

    public HomeFashionRecommendHead_ViewBinding(HomeFashionRecommendHead target, View source) {
        this.target = target;

        // Throws, naming the field, if the view is missing or is not a TextView.
        target.headTxt = Utils.findRequiredViewAsType(source, R.id.home_item_fashion_recommend_head_txt, "field 'headTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFashionRecommendHead target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTxt = null;
    }
}
