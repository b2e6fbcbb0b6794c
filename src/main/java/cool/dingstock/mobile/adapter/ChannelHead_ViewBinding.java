/*
 * Fills ChannelHead's iv and txt fields from an inflated header view and clears them again on
 * unbind.
 */
package cool.dingstock.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.mobile.R;

/**
 * description ：channelhead 布局绑定
 */

public class ChannelHead_ViewBinding implements Unbinder {
    private ChannelHead target;

    /**
     * Each lookup requires a view with the given id and type in source; the quoted field name only
     * appears in the error when that view is missing.
     */
    public ChannelHead_ViewBinding(ChannelHead target, View source) {
        this.target = target;
        target.iv = Utils.findRequiredViewAsType(source, R.id.home_head_channel_iv, "field 'iv'", SimpleImageView.class);
        target.txt = Utils.findRequiredViewAsType(source, R.id.home_head_channel_txt, "field 'txt'", TextView.class);
    }

    @Override
    public void unbind() {
        ChannelHead target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv = null;
        target.txt = null;
    }
}
