/*
 * Loads and saves one channel's monitor rule (keywords and sizes) through MonitorApi and exposes
 * the loaded rule in ruleLiveData. Callers must set channelId before calling getChannelRule or
 * saving. The loaded rule gets a leading all-sizes entry, which is checked only when no other size
 * is selected. Edits go into saveRule, a debounced StateFlow, so saveChannelRule runs once changes
 * stop. Each successful save shows a toast and posts an EventMonitorRuleSetting built from the
 * saved lists and the loaded rule's sizeSupport; failures only show toasts.
 */
package cool.dingstock.monitor.ui.rule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import cool.dingstock.appbase.entity.bean.monitor.MonitorRuleBean
import cool.dingstock.appbase.entity.bean.monitor.MonitorSaveRuleBean
import cool.dingstock.appbase.entity.bean.sku.Size
import cool.dalrora.appbase.entity.event.monitor.EventMonitorRuleSetting
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.monitor.dagger.MonitorApiHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SettingRuleViewModel : BaseViewModel() {

    @Inject
    lateinit var monitorApi: MonitorApi

    /**
     * Both requests read this when they run, and while it is null they do nothing.
     */
    var channelId = MutableLiveData<String>()

    var ruleLiveData = MutableLiveData<MonitorRuleBean>()

    /**
     * The initial value has an empty channelId, so its first debounced emission sends no save
     * request because of the isNotEmpty check in saveChannelRule.
     */
    val saveRule = MutableStateFlow(MonitorSaveRuleBean("", emptyList(), emptyList()))

    init {
        // Injection must finish before the collector below can reach monitorApi.
        MonitorApiHelper.apiMonitor.injectSettingRuleViewModel(this)
        // Save the rule once edits have settled for two seconds
        viewModelScope.launch {
            // Only a value left unchanged for the whole window triggers a save, and StateFlow
            // already skips emissions equal to the current value.
            saveRule.debounce(2000L).collectLatest {
                saveRuleOnChange()
            }
        }
    }

    fun getChannelRule() = viewModelScope.launch {
        channelId.value?.let {
            monitorApi.getChannelRule(it)
                .catch {
                    ToastHelper.getInstance()
                        .showToast(AppContextHolder.getInstance().getApplication(), it.message ?: "数据异常")
                }
                .collect {
                    if (!it.err) {
                        it.res?.let { monitorRule ->
                            if (monitorRule.sizes == null) {
                                monitorRule.sizes = ArrayList()
                            }

                            if (monitorRule.keywords == null) {
                                monitorRule.keywords = ArrayList()
                            }
                            // Sizes [A unselected, B selected] give false, while [A unselected] or
                            // an empty list give true, so the prepended entry is checked only when
                            // nothing else is.
                            var checkedAll = true
                            for (size in monitorRule.sizes!!) {
                                if (size.selected) {
                                    checkedAll = false
                                    break
                                }
                            }
                            monitorRule.sizes!!.add(0, Size(checkedAll, "全部"))
                            ruleLiveData.postValue(monitorRule)
                        }
                    } else {
                        ToastHelper.getInstance()
                            .showToast(AppContextHolder.getInstance().getApplication(), it.msg)
                    }
                }
        }

    }

    private fun saveRuleOnChange() = saveChannelRule()

    fun saveChannelRule() = viewModelScope.launch {
        channelId.value?.let { channelId ->
            val saveRuleData = saveRule.value
            // The guard checks the channelId stored in saveRule, but the request itself sends the
            // LiveData channelId.
            if (saveRuleData.channelId.isNotEmpty()) {
                monitorApi.saveChannelRule(channelId, saveRuleData.keywords, saveRuleData.sizes)
                    .catch {
                        ToastHelper.getInstance()
                            .showToast(AppContextHolder.getInstance().getApplication(), it.message ?: "数据异常")
                    }
                    .collectLatest {
                        if (!it.err) {
                            ToastHelper.getInstance().showToast(AppContextHolder.getInstance().getApplication(), "保存成功")
                            //判断关键字和尺码 -1：频道没设置尺码，0：表示没有设置（关键字 和 尺码），1：表示有设置（有关键字或者尺码）
                            var hasKeyWordRule = 0
                            // If no rule has been loaded yet, the size flag stays 0.
                            val monitorRuleBeanValue = ruleLiveData.value
                            if (monitorRuleBeanValue != null) {
                                if (!monitorRuleBeanValue.sizeSupport) {
                                    hasKeyWordRule = -1
                                } else {
                                    // Sizes ["42"] give 1, while an empty list or one holding an
                                    // empty entry leaves 0.
                                    if (saveRuleData.sizes.isNotEmpty() && !saveRuleData.sizes.contains(
                                            ""
                                        )
                                    ) {
                                        hasKeyWordRule = 1
                                    }
                                }
                            }
                            EventBus.getDefault().post(
                                EventMonitorRuleSetting(
                                    channelId,
                                    if (saveRuleData.keywords.isEmpty()) 0 else 1,
                                    hasKeyWordRule
                                )
                            )
                        } else {
                            // Server-reported errors show their msg, and no event is posted.
                            ToastHelper.getInstance()
                                .showToast(AppContextHolder.getInstance().getApplication(), it.msg)
                        }
                    }

            }
        }

    }
}
