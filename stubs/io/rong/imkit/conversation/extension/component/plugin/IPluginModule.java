/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversation.extension.component.plugin.IPluginModule):
 * one entry of the conversation input's "more" panel (picture, file...).
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;

public interface IPluginModule {
    /** The entry's name on the "more" panel. */
    String obtainTitle(Context context);
}
