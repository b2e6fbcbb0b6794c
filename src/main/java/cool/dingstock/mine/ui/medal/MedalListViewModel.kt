/*
 * Fetches the medal list for medalQuery from the injected API, stores a successful result in
 * medalListFlow, and reports success or error through the base view model's state.
 */
package cool.dingstock.mine.ui.medal

import androidx.lifecycle.viewModelScope
import app.network.toDcException
import cool.dingstock.appbase.entity.bean.mine.MedalListBean
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.mine.dagger.MineApiHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MedalListViewModel : BaseViewModel() {
    @Inject
    lateinit var mineApi: MineApi
    var medalQuery: String = ""
    val medalIdFlow = MutableStateFlow<Long?>(null)
    val medalListFlow = MutableStateFlow<MedalListBean?>(null)

    init {
        // Injection must run here, before getMedalList reads mineApi, or the lateinit access
        // throws.
        MineApiHelper.component.inject(this)
    }

    fun getMedalList(): Job = viewModelScope.launch {
        mineApi.getMedalList(medalQuery)
            .catch { postStateError(it.toDcException().msg) }
            .collect { result ->
                if (!result.err) {
                    // Only a result without err replaces the list; errors, thrown or returned,
                    // leave the previous value.
                    medalListFlow.value = result.res
                    postStateSuccess()
                } else {
                    postStateError(result.msg)
                }
            }
    }
}
