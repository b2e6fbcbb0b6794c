/*
 * Connects the eleven views of CircleTopicDetailActivity to its package-visible fields by resource
 * id, and unbind detaches them again. Binding has to finish before the activity's initViews and
 * initData touch these fields, since those methods use them without null checks. The binding keeps
 * the activity as its target until unbind, and unbind throws when it is called a second time.
 */
package cool.dingstock.circle.activity;

import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.circle.R;

public class CircleTopicDetailActivity_ViewBinding implements Unbinder {
    private CircleTopicDetailActivity target;

    /**
     * Each lookup fails with an error naming the field when the id is absent from source or the
     * view is not of the declared type. The layout must therefore contain every one of these ids.
     */
    public CircleTopicDetailActivity_ViewBinding(CircleTopicDetailActivity target, View source) {
        this.target = target;

        target.dynamicRv = Utils.findRequiredViewAsType(source, R.id.circle_activity_topic_detail_rv, "field 'dynamicRv'", RecyclerView.class);
        target.titleBarLayer = Utils.findRequiredViewAsType(source, R.id.circle_activity_topic_detail_titlebar_layer, "field 'titleBarLayer'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.circle_activity_topic_detail_titleBar, "field 'titleBar'", TitleBar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.circle_activity_topic_detail_appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.circle_activity_topic_detail_bg_iv, "field 'bgIv'", SimpleImageView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.circle_activity_topic_detail_iv, "field 'iv'", SimpleImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.circle_activity_topic_detail_title, "field 'titleTxt'", TextView.class);
        target.subTitleTxt = Utils.findRequiredViewAsType(source, R.id.circle_activity_topic_detail_subtitle, "field 'subTitleTxt'", TextView.class);
        target.backIcon = Utils.findRequiredViewAsType(source, R.id.circle_activity_topic_detail_back_icon, "field 'backIcon'", IconTextView.class);
        target.joinTxt = Utils.findRequiredViewAsType(source, R.id.circle_activity_topic_detail_join_txt, "field 'joinTxt'", TextView.class);
        target.publishIv = Utils.findRequiredViewAsType(source, R.id.circle_activity_topic_detail_publish_iv, "field 'publishIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        CircleTopicDetailActivity target = this.target;
        // The target is cleared first, so a repeated unbind is detected here and does not silently
        // run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field of the activity is null; any later callback that still
        // touches them, such as an offset listener, would find no view.
        target.dynamicRv = null;
        target.titleBarLayer = null;
        target.titleBar = null;
        target.appBarLayout = null;
        target.bgIv = null;
        target.iv = null;
        target.titleTxt = null;
        target.subTitleTxt = null;
        target.backIcon = null;
        target.joinTxt = null;
        target.publishIv = null;
    }
}
