/*
 * The smallest controller contract: a single refresh action, which IPageController extends.
 */
package cool.dingstock.core.state

interface IRefreshController {

    fun refresh()
}
