/*
 * Lazy page with a view model and a view binding. The binding class the page names as VB is
 * inflated in onCreateView (its static inflate(LayoutInflater, ViewGroup, boolean)) and kept as the
 * page's root; the view model (class VM) comes from ViewModelProvider on first use. Before
 * StatusFragment runs initVariables and initListeners, the base LiveData of BaseViewModel are
 * observed for the view's lifetime. Visibility callbacks (onVisibleFirst ...) are StatusFragment's.
 */
package cool.dingstock.appbase.mvp.lazy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.VMActivity
import router.RouteBuilder

abstract class VmBindingLazyFragment<VM : BaseViewModel, VB : ViewBinding> : VmStatusFragment<VM>() {

    private var mViewBinding: VB? = null

    val viewBinding: VB
        @JvmName("viewBindingProperty")
        get() = getViewBinding()

    fun getViewBinding(): VB = mViewBinding
        ?: throw IllegalStateException("${javaClass.simpleName}: the view binding exists only once the view is created")

    /**
     * Inflates the page's binding through the binding class's inflate(LayoutInflater, ViewGroup,
     * boolean).
     */
    @Suppress("UNCHECKED_CAST")
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        val cls = VMActivity.findTypeArgument(javaClass, ViewBinding::class.java)
            ?: throw IllegalStateException("${javaClass.name} names no ViewBinding class")
        val inflate = cls.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return inflate.invoke(null, inflater, container, false) as VB
    }

    override fun getLayoutId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            val binding = createBinding(inflater, container)
            mViewBinding = binding
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initBaseViewModelObserver()
        super.onViewCreated(view, savedInstanceState)
    }

    /** Observes the view model's page state and dialog state, and also its routes and alert text. */
    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        val owner = viewLifecycleOwner
        viewModel.routerEvent.observe(owner) { url ->
            val ctx = context
            if (ctx != null && !url.isNullOrEmpty()) RouteBuilder(ctx, url).start()
        }
        viewModel.alertMessage.observe(owner) { msg ->
            showToastShort(msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding = null
    }
}
