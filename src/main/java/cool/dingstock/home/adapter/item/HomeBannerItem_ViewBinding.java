package cool.dingstock.home.adapter.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.banner.Banner;
import cool.dingstock.home.R;

public class HomeBannerItem_ViewBinding implements Unbinder {
    private HomeBannerItem target;

    public HomeBannerItem_ViewBinding(HomeBannerItem target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a Banner.
        target.banner = Utils.findRequiredViewAsType(source, R.id.home_item_banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        HomeBannerItem target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
    }
}
