/*
 * Quick-reply entry with nullable id and text, plus a mutable enable flag that starts false.
 */
package cool.dalrora.appbase.entity.bean.config

data class FastReplay(val id: String?, val value: String?, var enable: Boolean = false)
