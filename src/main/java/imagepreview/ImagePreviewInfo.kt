/*
 * One picture to preview: the url shown and, for animated pictures, the url of the still frame.
 */
package imagepreview

class ImagePreviewInfo {
    var url: String? = null
    var dynamicUrl: String? = null
    var thumbnailUrl: String? = null
}
