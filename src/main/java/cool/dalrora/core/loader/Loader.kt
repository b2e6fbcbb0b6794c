/*
 * Wraps a StateViewHelper bound to a root view so a screen can switch between its content and
 * loading, empty or error states. A Builder collects the root view, optional custom views or
 * layout ids and an optional Lifecycle. The secondary constructor copies them, binds the helper
 * and registers as a lifecycle observer. For loading and empty, a custom view wins over a layout
 * id, which wins over a default Dc view built from the root's context. onDestroy drops the views
 * and context, so any call that falls back to a default view must come before that.
 */
package cool.dalrora.core.loader

import android.content.Context
import android.view.View

import androidx.annotation.LayoutRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import cool.dingstock.core.state.EViewState
import cool.dingstock.core.state.view.DcEmptyView
import cool.dingstock.core.state.view.DcErrorView
import cool.dingstock.core.state.view.DcLoadingView

import stateview.StateViewHelper

class Loader() : IStateChange, DefaultLifecycleObserver {
    /**
     * 控制加载布局的隐藏和显示
     */
    private var stateView: StateViewHelper? = null
    private var rootView: View? = null
    /**
     * -1 means no layout id was given, so the loading and empty paths fall through to the default
     * view.
     */
    private var loadingLayoutId: Int = -1
    private var emptyLayoutId: Int = -1
    private var context: Context? = null
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var lifecycle: Lifecycle? = null

    constructor(builder: Builder) : this() {
        // Throws IllegalArgumentException when the builder has no root view. The root's context is
        // kept for building the default state views.
        val root = builder.rootView ?: throw IllegalArgumentException("请指定View")
        rootView = root
        context = root.context
        loadingLayoutId = builder.loadingLayoutId
        emptyLayoutId = builder.emptyLayoutId
        loadingView = builder.loadingView
        emptyView = builder.emptyView
        attachView(root)
        lifecycle = builder.lifecycle
        // Registering here is what lets onDestroy release the views and context. Without a
        // lifecycle, nothing is released automatically.
        lifecycle?.addObserver(this)
    }

    /**
     * 绑定到指定的View上
     */
    fun attachView(v: View): Loader {
        // Each call replaces the helper, so states shown through the previous helper are no longer
        // controlled by this Loader.
        stateView = StateViewHelper(v)
        return this
    }

    fun showLayout(@LayoutRes layoutId: Int) {
        stateView?.showLayout(
            layoutId
        )
    }

    fun showView(v: View) {
        stateView?.showView(v)
    }

    /**
     * 重置
     */
    fun reset() {
        stateView?.reset()
    }

    /**
     * Priority order: custom loadingView, then loadingLayoutId, then a new DcLoadingView on every
     * call. Example: built with only withLoadingLayout, loadingView is null and the id is not -1,
     * so showLayout runs.
     */
    override fun showLoadingView() {
        loadingView?.let {
            showView(it)
            return
        }

        if (loadingLayoutId != -1) {
            showLayout(loadingLayoutId)
            return
        }
        // context!! throws once onDestroy has cleared it.
        showView(
            DcLoadingView(
                context!!
            )
        )
    }

    override fun showContent() {
        // Nothing happens while stateView is null. Otherwise it shows the content view the helper
        // holds.
        stateView?.showView(stateView!!.contentView)
    }

    /**
     * msg reaches only the default DcEmptyView. A custom emptyView or emptyLayoutId ignores it.
     */
    override fun showEmptyView(msg: String?) {
        emptyView?.let {
            showView(it)
            return
        }

        if (emptyLayoutId != -1) {
            showLayout(emptyLayoutId)
            return
        }
        showView(
            DcEmptyView(
                context!!
            ).apply {
                updateEmptyMsg(msg ?: "空空如也")
            }
        )

    }

    /**
     * Always builds a new DcErrorView, since no custom error view or layout exists. A non-null
     * throwable supplies the text from its localizedMessage, and msg applies when throwable is
     * null. fn goes to setupRetry.
     */
    override fun showErrorView(throwable: Throwable?, msg: String?, fn: (() -> Unit)?) {
        showView(
            DcErrorView(context!!)
                .apply {
                    throwable?.let {
                        updateErrMsg(it.localizedMessage ?: "请求失败")
                    } ?: updateErrMsg(msg ?: "请求失败")
                    setupRetry(fn)
                }
        )
    }

    override fun showState(state: EViewState) {
        when (state) {
            is EViewState.SuccessState -> {
                showContent()
            }

            is EViewState.ErrorState -> {
                // The throwable's localized message is passed as msg too, so both sources carry
                // the same text.
                showErrorView(
                    state.throwable,
                    state.throwable.localizedMessage,
                    state.onRetry
                )
            }

            is EViewState.EmptyState -> {
                showEmptyView(state.msg)
            }

            is EViewState.LoadingState -> {
                showLoadingView()
            }
        }
    }

    /**
     * Drops the view and context references so the Loader does not hold them past the owner's
     * life. stateView, emptyLayoutId and lifecycle stay as they were.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        loadingView = null
        loadingLayoutId = -1
        emptyView = null
        context = null
        rootView = null
    }

    /**
     * Mutable holder of Loader options. build throws unless a root view was set.
     */
    class Builder {
        var lifecycle: Lifecycle? = null
        var rootView: View? = null
        var loadingLayoutId: Int = -1 // -1 表示使用默认loading布局
        var emptyLayoutId: Int = -1
        var loadingView: View? = null
        var emptyView: View? = null

        fun withEmptyLayout(@LayoutRes layoutId: Int): Builder {
            this.emptyLayoutId = layoutId
            return this
        }

        fun withRootView(v: View): Builder {
            rootView = v
            return this
        }

        /**
         * 指定Loading布局layoutId
         * @param layoutId 需要LayoutId
         * @return this
         */
        fun withLoadingLayout(@LayoutRes layoutId: Int): Builder {
            this.loadingLayoutId = layoutId
            return this
        }

        fun withEmptyView(v: View): Builder {
            emptyView = v
            return this
        }

        fun withLoadingView(v: View): Builder {
            loadingView = v
            return this
        }

        fun withLifecycle(lifecycle: Lifecycle): Builder {
            this.lifecycle = lifecycle
            return this
        }

        fun build(): Loader = Loader(this)
    }
}
