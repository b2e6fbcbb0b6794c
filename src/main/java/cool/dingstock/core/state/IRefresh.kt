/*
 * Lets a screen supply its refresh controller and an optional paging controller.
 */
package cool.dingstock.core.state

interface IRefresh {
    fun bindRefreshController() : IRefreshController

    fun setupPageController() : IPageController?

}
