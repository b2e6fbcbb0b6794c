/*
 * Lets callers ask a post list to refresh or load more.
 */
package cool.dingstock.post.a.abs

interface IPostFetch {

    fun loadMorePost()
    fun refreshPost()
    
}
