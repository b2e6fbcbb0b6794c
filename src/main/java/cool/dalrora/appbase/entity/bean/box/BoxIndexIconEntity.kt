/*
 * Icon entry data; every field is nullable and defaults to empty.
 */
package cool.dalrora.appbase.entity.bean.box

data class BoxIndexIconEntity(
        val title: String? = "",
        val link: String? = "",
        val icon: String? = "",
        val imageUrl: String? = "",
)
