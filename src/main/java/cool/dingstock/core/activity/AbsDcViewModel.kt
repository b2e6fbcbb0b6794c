/*
 * Holds one screen's view state for the activity to observe, and gives refresh an empty default.
 */
package cool.dingstock.core.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cool.dingstock.core.state.EViewState
import cool.dingstock.core.state.IRefreshController
import cool.dingstock.core.state.IStateProvider

abstract class AbsDcViewModel : ViewModel(), IRefreshController, IStateProvider {
    private val viewState: MutableLiveData<EViewState> = MutableLiveData()

    open fun tryEmit(viewState: EViewState) {
        // postValue allows calls off the main thread, and states posted before delivery collapse
        // into the last one.
        getStateLiveData().postValue(viewState)
    }

    override fun getStateLiveData(): MutableLiveData<EViewState> {
        return viewState
    }

    override fun refresh() {

    }

}
