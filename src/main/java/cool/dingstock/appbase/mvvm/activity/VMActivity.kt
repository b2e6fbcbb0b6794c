/*
 * Screen with a view model. The view model (of the class the screen names as VM) is made on first
 * use through ViewModelProvider, or by generateViewModel when a screen overrides it. During
 * onCreate's initVariables the base LiveData of BaseViewModel are observed (page state, loading
 * dialog, routes, alert text), then the set-up hooks run in order: initBundleData, beforeInitView,
 * setupStatusBar, initWidget, initViewAndEvent, bindEvents, bindListeners; initListeners follows.
 */
package cool.dingstock.appbase.mvvm.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cool.dingstock.appbase.base.BaseDcActivity
import cool.dingstock.appbase.mvvm.status.LoadingDialogStatus
import cool.dingstock.appbase.mvvm.status.ViewStatus
import router.RouteBuilder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class VMActivity<VM : BaseViewModel> : BaseDcActivity() {

    private var mViewModel: VM? = null

    val viewModel: VM
        @JvmName("viewModelProperty")
        get() = getViewModel()

    fun getViewModel(): VM {
        if (mViewModel == null) {
            mViewModel = generateViewModel()
        }
        return mViewModel!!
    }

    /**
     * Makes the screen's view model; by default the one ViewModelProvider keeps for this screen.
     */
    open fun generateViewModel(): VM = provideViewModel(this)

    override fun getLayoutId(): Int = 0

    override fun initVariables(savedInstanceState: Bundle?) {
        lifecycle.addObserver(viewModel)
        initBaseViewModelObserver()
        initBundleData()
        beforeInitView()
        setupStatusBar()
        initWidget()
        initViewAndEvent(savedInstanceState)
        bindEvents()
        bindListeners()
    }

    override fun initListeners() {
    }

    abstract fun initViewAndEvent(savedInstanceState: Bundle?)

    /** Reads the screen's extras or uri parameters. */
    open fun initBundleData() {}

    open fun beforeInitView() {}

    open fun setupStatusBar() {}

    open fun initWidget() {}

    open fun bindEvents() {}

    open fun bindListeners() {}

    /** Observes the view model's page state, dialog state, routes and alert text. */
    open fun initBaseViewModelObserver() {
        viewModel.viewStatus.observe(this) { status ->
            when (status) {
                is ViewStatus.Success -> {
                    hideLoadingView()
                    hideEmptyView()
                    hideErrorView()
                }
                is ViewStatus.Empty -> showEmptyView(status.message)
                is ViewStatus.Loading -> showLoadingView()
                is ViewStatus.Error -> showErrorView(status.message)
                null -> {}
            }
        }
        viewModel.loadingDialogStatus.observe(this) { status ->
            when (status) {
                is LoadingDialogStatus.Show -> showLoadingDialog(status.message)
                is LoadingDialogStatus.Loading -> showLoadingDialog(status.message)
                is LoadingDialogStatus.Hide -> hideLoadingDialog()
                is LoadingDialogStatus.Alert -> {
                    hideLoadingDialog()
                    showFailedDialog(status.message)
                }
                null -> {}
            }
        }
        viewModel.routerEvent.observe(this) { url ->
            if (!url.isNullOrEmpty()) RouteBuilder(this, url).start()
        }
        viewModel.alertMessage.observe(this) { msg ->
            showToastShort(msg)
        }
    }

    companion object {
        /**
         * The view model ViewModelProvider keeps for owner, of the BaseViewModel class owner's
         * class names as a type argument (BaseViewModel itself when it names none).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <VM : BaseViewModel> provideViewModel(owner: ViewModelStoreOwner): VM {
            val cls = findTypeArgument(owner.javaClass, BaseViewModel::class.java) as Class<VM>?
                ?: BaseViewModel::class.java as Class<VM>
            return ViewModelProvider(owner)[cls]
        }

        /**
         * Walks up from cls and returns the first concrete type argument of a generic superclass
         * that is the wanted class or a subclass of it.
         */
        @JvmStatic
        fun findTypeArgument(cls: Class<*>, wanted: Class<*>): Class<*>? {
            var type: Type? = cls.genericSuperclass
            var current: Class<*>? = cls.superclass
            while (type != null) {
                if (type is ParameterizedType) {
                    for (arg in type.actualTypeArguments) {
                        val raw = when (arg) {
                            is Class<*> -> arg
                            is ParameterizedType -> arg.rawType as? Class<*>
                            else -> null
                        }
                        if (raw != null && wanted.isAssignableFrom(raw)) return raw
                    }
                }
                type = current?.genericSuperclass
                current = current?.superclass
            }
            return null
        }
    }
}
