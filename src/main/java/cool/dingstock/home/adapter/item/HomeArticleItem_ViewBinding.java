/*
 * Looks up the article row's image and its three text views in the bound view and stores them in
 * the item's fields. unbind nulls all four fields, and it can run only once: it clears its own
 * target first and throws if called again.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.home.R;

public class HomeArticleItem_ViewBinding implements Unbinder {
    private HomeArticleItem target;

    public HomeArticleItem_ViewBinding(HomeArticleItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the error
        // message names the field that failed.
        target.iv = Utils.findRequiredViewAsType(source, R.id.home_item_article_iv, "field 'iv'", SimpleImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.home_item_article_title, "field 'titleTxt'", TextView.class);
        target.subtitleTxt = Utils.findRequiredViewAsType(source, R.id.home_item_article_subtitle, "field 'subtitleTxt'", TextView.class);
        target.tagTxt = Utils.findRequiredViewAsType(source, R.id.home_item_article_label, "field 'tagTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeArticleItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the null check and
        // throws.
        this.target = null;

        target.iv = null;
        target.titleTxt = null;
        target.subtitleTxt = null;
        target.tagTxt = null;
    }
}
