/*
 * Holds a nullable enabled flag with separate VIP and ordinary tip texts.
 */
package cool.dalrora.appbase.entity.bean.config

data class MessageEntry(val enabled: Boolean?, val vipTip: String?,val tip:String?)
