/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversation.extension.component.plugin.FilePlugin):
 * the "send a file" entry of the input's "more" panel.
 */
package io.rong.imkit.conversation.extension.component.plugin;

public class FilePlugin implements IPluginModule {
}
