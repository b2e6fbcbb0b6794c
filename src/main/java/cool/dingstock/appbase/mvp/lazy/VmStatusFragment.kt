/*
 * Page with a view model (class VM, from ViewModelProvider on first use, or from generateViewModel
 * when a page overrides it) over StatusFragment. It shares the view model and the observing of
 * BaseViewModel's page state and loading dialog between VmLazyFragment and VmBindingLazyFragment;
 * each calls initBaseViewModelObserver at its own point of the view's creation.
 */
package cool.dingstock.appbase.mvp.lazy

import cool.dingstock.appbase.base.StatusFragment
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.VMActivity
import cool.dingstock.appbase.mvvm.status.LoadingDialogStatus
import cool.dingstock.appbase.mvvm.status.ViewStatus

abstract class VmStatusFragment<VM : BaseViewModel> : StatusFragment() {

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

    open fun generateViewModel(): VM = VMActivity.provideViewModel(this)

    override fun initStatusView() {
        super.initStatusView()
        mStatusView?.setOnRetryClickListener { onStatusViewErrorClick() }
    }

    /** Observes the view model's page state and dialog state for the view's lifetime. */
    open fun initBaseViewModelObserver() {
        val owner = viewLifecycleOwner
        viewModel.viewStatus.observe(owner) { status ->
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
        viewModel.loadingDialogStatus.observe(owner) { status ->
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
    }
}
