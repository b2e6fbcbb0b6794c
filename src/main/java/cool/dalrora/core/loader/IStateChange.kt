/*
 * Contract for switching a screen between loading, content, empty and error displays, either by
 * the direct calls or by one EViewState.
 */
package cool.dalrora.core.loader

import cool.dingstock.core.state.EViewState

interface IStateChange {

    /**
     * 加载中
     */
    fun showLoadingView()

    fun showContent()

    /**
     * 空页面
     */
    fun showEmptyView(msg: String? = "空空如也")

    /**
     * 错误页面
     */
    fun showErrorView(
        e: Throwable? = null,
        msg: String? = "请求失败",
        fn: (() -> Unit)? = null
    )

    /**
     * Single entry point that maps each EViewState to one of the calls above.
     */
    fun showState(state: EViewState)
}
