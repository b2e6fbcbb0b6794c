/*
 * Holds one tab's title, key, type and link, each defaulting to empty.
 */
package cool.dalrora.appbase.entity.bean.box

data class BoxHomeTabEntity(
        val title: String? = "",
        val key: String? = "",
        val type: String? = "",
        val link: String? = "",
)
