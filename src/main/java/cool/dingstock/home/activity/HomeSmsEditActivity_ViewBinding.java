/*
 * Looks up the activity's title bar and list view in the given root view and stores them in the
 * activity's fields. unbind sets both fields back to null, and it can run only once, because it
 * drops its own target first and throws on a second call.
 */
package cool.dingstock.home.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.home.R;

public class HomeSmsEditActivity_ViewBinding implements Unbinder {
    private HomeSmsEditActivity target;

    public HomeSmsEditActivity_ViewBinding(HomeSmsEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id or if the view is
        // not of the asked type, and the error names the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.home_activity_sms_edit_titleBar, "field 'titleBar'", TitleBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.home_activity_sms_edit_rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeSmsEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv = null;
    }
}
