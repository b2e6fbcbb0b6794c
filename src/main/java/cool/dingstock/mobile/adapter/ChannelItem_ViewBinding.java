/*
 * Binds and releases ChannelItem's single text view for the home_item_channel layout.
 */
package cool.dingstock.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.mobile.R;

/**
 * description ：ChannelItem 布局绑定
 */

public class ChannelItem_ViewBinding implements Unbinder {
    private ChannelItem target;

    public ChannelItem_ViewBinding(ChannelItem target, View source) {
        this.target = target;
        target.textView = Utils.findRequiredViewAsType(source, R.id.home_item_channel_txt, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        ChannelItem target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textView = null;
    }
}
