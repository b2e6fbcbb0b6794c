/*
 * An emoji group of the comment keyboard.
 */
package cool.dingstock.appbase.entity.bean.config

data class EmojiConfig(
    var name: String? = null,
    var list: ArrayList<String>? = null,
)
