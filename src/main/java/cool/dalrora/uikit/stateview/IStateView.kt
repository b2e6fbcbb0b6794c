package cool.dalrora.uikit.stateview

/**
 * 状态视图接口
 */
interface IStateView {
    /**
     * 显示内容视图
     */
    fun showContent()
    
    /**
     * 显示空视图
     */
    fun showEmpty()
    
    /**
     * 显示错误视图
     * @param errorMessage 错误信息
     * @param retryCallback 重试回调
     */
    fun showError(errorMessage: String = "加载失败", retryCallback: (() -> Unit)? = null)
    
    /**
     * 显示加载状态
     */
    fun showLoading()
}
