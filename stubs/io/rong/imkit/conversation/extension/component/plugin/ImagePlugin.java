/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversation.extension.component.plugin.ImagePlugin):
 * the "send a picture" entry of the input's "more" panel.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;

public class ImagePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }
}
