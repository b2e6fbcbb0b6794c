/*
 * Changes the chat extension's plugin list. It takes the default modules for the conversation and
 * removes every FilePlugin before returning that same list.
 */
package cool.dingstock.im.extensionconfig

import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imlib.model.Conversation

class MyExtensionConfig : DefaultExtensionConfig() {
    override fun getPluginModules(
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ): MutableList<IPluginModule> {
        val modules = super.getPluginModules(conversationType, targetId)
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list.
        val iterator = modules.iterator() as MutableIterator<IPluginModule>
        while (iterator.hasNext()){
            val pluginModule = iterator.next()
            if (pluginModule is FilePlugin){
                iterator.remove()
            }
        }
        return modules
    }
}
