/*
 * Enum of share kinds, each carrying its own params.
 */
package cool.dalrora.appbase.share

/**
 * 分享类型
 */
enum class ShareType {
    Link, Image, Mp, ImageText, CONFIG;

    /**
     * Enum constants are singletons, so params is shared across the whole process. It keeps its
     * value between shares until it is overwritten.
     */
    var params: ShareParams? = null
}
