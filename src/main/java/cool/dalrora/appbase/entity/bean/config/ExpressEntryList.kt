/*
 * The express entries of the config: the one shown in private conversations.
 */
package cool.dalrora.appbase.entity.bean.config

data class ExpressEntryList(val messageEntry: MessageEntry?)
