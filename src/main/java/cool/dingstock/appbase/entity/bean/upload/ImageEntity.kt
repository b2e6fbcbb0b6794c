/*
 * An uploaded image.
 */
package cool.dingstock.appbase.entity.bean.upload

/**
 * width and height default to 0 when not given; url defaults to null.
 */
data class ImageEntity(
    var url: String? = null,
    var width: Int = 0,
    var height: Int = 0,
)
