/*
 * Binds the five views of HomeGotemContentActivity by id from a source view and clears them again.
 * The constructor fills the target's fields once; unbind releases the target and nulls each field,
 * and it may run only once.
 */
package cool.dingstock.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.home.R;

public class HomeGotemContentActivity_ViewBinding implements Unbinder {
    private HomeGotemContentActivity target;

    public HomeGotemContentActivity_ViewBinding(HomeGotemContentActivity target, View source) {
        this.target = target;

        // Each lookup is typed, and the quoted field description names the field in the error
        // raised when a required view is missing or of the wrong type.
        target.iv = Utils.findRequiredViewAsType(source, R.id.home_activity_gotem_content_iv, "field 'iv'", SimpleImageView.class);
        target.subtitleTxt = Utils.findRequiredViewAsType(source, R.id.home_activity_gotem_content_subtitle, "field 'subtitleTxt'", TextView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.home_activity_gotem_content_title, "field 'titleTxt'", TextView.class);
        target.shareTxt = Utils.findRequiredViewAsType(source, R.id.home_activity_gotem_content_share_txt, "field 'shareTxt'", TextView.class);
        target.delIcon = Utils.findRequiredViewAsType(source, R.id.home_activity_gotem_content_del_icon, "field 'delIcon'", IconTextView.class);
    }

    @Override
    public void unbind() {
        HomeGotemContentActivity target = this.target;
        // A second unbind throws because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are nulled, so this binding keeps no
        // hold on the activity.
        this.target = null;

        target.iv = null;
        target.subtitleTxt = null;
        target.titleTxt = null;
        target.shareTxt = null;
        target.delIcon = null;
    }
}
