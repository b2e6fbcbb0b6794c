/*
 * Callbacks a post list uses to report that a refresh has started or finished.
 */
package cool.dingstock.post.list.listener

interface IRefreshListener {

    fun onRefreshStart()

    fun finishRefresh()

}
