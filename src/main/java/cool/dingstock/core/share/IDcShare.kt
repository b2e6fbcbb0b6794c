/*
 * Declares one entry point that shares a given media item.
 */
package cool.dingstock.core.share

interface IDcShare {
    fun share( shareMedia: IShareMedia)
}
