/*
 * Told when a post list starts loading its first page and when that load has ended.
 */
package cool.dingstock.post.list

interface PostLoadState {
    fun onLoadStart()

    fun finishRefresh()
}
