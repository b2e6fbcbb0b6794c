/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversation.extension.component.plugin.FilePlugin):
 * the "send a file" entry of the input's "more" panel.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;

public class FilePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }
}
