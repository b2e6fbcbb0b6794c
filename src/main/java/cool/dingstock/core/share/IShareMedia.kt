/*
 * A media item to share, with an integer progress value callers can read and set.
 */
package cool.dingstock.core.share

interface IShareMedia {
    fun getProgress(): Int

    fun setProgress(progress: Int)
}
