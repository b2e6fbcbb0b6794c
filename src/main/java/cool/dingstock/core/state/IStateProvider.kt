/*
 * Supplies the mutable LiveData of EViewState that a view observes for state changes.
 */
package cool.dingstock.core.state

import androidx.lifecycle.MutableLiveData

interface IStateProvider {
    fun getStateLiveData(): MutableLiveData<EViewState>
}
