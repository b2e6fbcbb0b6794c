/*
 * An uploaded image.
 */
package cool.dingstock.appbase.entity.bean.upload

data class ImageEntity(
    var url: String? = null,
)
