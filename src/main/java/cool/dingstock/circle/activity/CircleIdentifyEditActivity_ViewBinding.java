/*
 * Binds the identify edit screen's views. The constructor looks up each required view in source by
 * id, checks its type and stores it in the matching activity field; unbind clears those fields so
 * the activity no longer holds the views.
 */
package cool.dingstock.circle.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.circle.R;

public class CircleIdentifyEditActivity_ViewBinding implements Unbinder {
    private CircleIdentifyEditActivity target;

    @UiThread
    public CircleIdentifyEditActivity_ViewBinding(CircleIdentifyEditActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the view is missing or has another
        // type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.circle_activity_identify_edit_titleBar, "field 'titleBar'", TitleBar.class);
        target.infoRv = Utils.findRequiredViewAsType(source, R.id.circle_activity_identify_edit_rv, "field 'infoRv'", RecyclerView.class);
        target.brandLayer = Utils.findRequiredViewAsType(source, R.id.circle_activity_identify_edit_brand_layer, "field 'brandLayer'", RelativeLayout.class);
        target.brandTxt = Utils.findRequiredViewAsType(source, R.id.circle_activity_identify_edit_brand_txt, "field 'brandTxt'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.circle_activity_identify_edit_supplement_edit, "field 'editText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleIdentifyEditActivity target = this.target;
        // A second unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.infoRv = null;
        target.brandLayer = null;
        target.brandTxt = null;
        target.editText = null;
    }
}
