/*
 * Base activity that, on creation, takes a loader from setupController when it is an IViewState,
 * then observes the view model's state LiveData and passes each state to that loader. The view
 * model comes from providerViewModel, which also backs the refresh and state accessors. Closing
 * plays either a dialog slide-out or the usual close transition.
 */
package cool.dingstock.core.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import cool.dingstock.appbase.R
import cool.dingstock.appbase.ext.dpToPx
import cool.dalrora.core.loader.Loader
import cool.dingstock.core.state.EViewState
import cool.dingstock.core.state.IRefreshController
import cool.dingstock.core.state.IStateProvider
import cool.dingstock.core.state.IViewState

import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity() {


    var loader: Loader? = null

    var isDialogModel = false

    companion object {
        /**
         * 60 converted by dpToPx, computed once when the companion is first loaded.
         */
        val DEFAULT_HEIGHT = 60.dpToPx().toInt()

        // Top margin of a page shown as a bottom sheet (purchase detail and publish): the default bar height.
        fun dialogTopMargin(): Int = DEFAULT_HEIGHT
    }

    override fun finish() {
        super.finish()
        // The transition is set right after super.finish so that it applies to this closing
        // activity.
        setupOutAnim()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (this is IViewState) {
            this.loader = setupController()
        }
        observerDataChange()
    }

    open fun setupOutAnim() {
        if (isDialogModel) {
            overridePendingTransition(0, R.anim.dialog_out_bottom)
        } else if (enableEnablePendingTransition()) {
            overridePendingTransition(R.anim.on_activity_close_enter, R.anim.on_activity_close_exit)
        }
    }

    open fun enableEnablePendingTransition(): Boolean {
        return true
    }

    private fun observerDataChange() {
        lifecycleScope.launch {
            val stateLiveData = bindStateProvider().getStateLiveData()

            stateLiveData.observe(this@BaseActivity) { viewState ->
                if (viewState is EViewState.ErrorState && viewState.onRetry == null) {
                    viewState.onRetry = {
                        onStatusViewErrorClick()
                    }
                }
                // With no loader, states are still observed but nothing is shown.
                loader?.showState(viewState)
            }
        }
    }

    abstract fun providerViewModel(): AbsDcViewModel


    fun bindRefreshController(): IRefreshController = providerViewModel()

    fun bindStateProvider(): IStateProvider = providerViewModel()


    fun onStatusViewErrorClick() {

    }


}
