/*
 * Keeps the pendant list in a state flow that observers read and only setPendants replaces.
 */
package cool.dingstock.mine.ui.avater

import cool.dingstock.appbase.entity.bean.mine.PendantDetail
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PendantListViewModel: BaseViewModel() {
    private val _pendants = MutableStateFlow<ArrayList<PendantDetail>>(arrayListOf())

    val pendants: StateFlow<ArrayList<PendantDetail>> = _pendants

    /**
     * StateFlow compares values by equals, so a list with the same contents emits nothing.
     */
    fun setPendants(pendantList: ArrayList<PendantDetail>) {
        this._pendants.value = pendantList;
    }
}
