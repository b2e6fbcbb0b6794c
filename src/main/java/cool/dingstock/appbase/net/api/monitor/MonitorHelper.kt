/*
 * Runs monitor stock and block requests on a main-thread coroutine scope and turns failures into
 * toasts. fetchStock and monitorBlockItem collect a flow from the injected monitorApi and call the
 * optional callback only on success. shieldProduct is the entry point for a product cell: it
 * unblocks, blocks at once, or first shows a notice dialog. Whether that notice appears depends on
 * a boolean in DcConfigStore, with separate keys for offline and online channels, which the
 * dialog's second action sets to true. Every path ends in monitorBlockItem, so callbacks get back
 * the bizId, the flag that was sent and the list position unchanged.
 */
package cool.dingstock.appbase.net.api.monitor

import android.content.Context
import analytics.AnalyticsTracker
import app.dialog2.CommonDialog
import app.storage.DcConfigStore
import app.network.toDcException
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.appbase.entity.bean.monitor.MonitorProductBean
import cool.dalrora.lib_base.entity.bean.monitor.MonitorStockEntity
import cool.dingstock.appbase.net.api.account.AccountHelper
import cool.dingstock.lib_base.util.ToastHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

object MonitorHelper : MonitorBase() {

    /**
     * MainScope runs on the main dispatcher with a supervisor job, so the toasts and callbacks
     * below run on the main thread and one failed request does not cancel the others.
     */
    val scope = MainScope()

    /**
     * 拉取库存
     */
    fun fetchStock(id: String, success: ((BaseResult<MonitorStockEntity>) -> Unit)? = null) =
        scope.launch {
            // A thrown error is shown as a toast and ends the flow, so success is not called on
            // failure.
            monitorApi.fetchStock(id).catch {
                ToastHelper.getInstance().show(it.toDcException().msg)
            }.collect {
                if (success != null) {
                    success(it)
                }
            }
        }

    /**
     * 屏蔽监控，状态需要用相反的状态，例如买屏蔽是TRUE,那么此处值传FALSE
     */
    fun monitorBlockItem(
        bizId: String,
        blocked: Boolean,
        position: Int,
        success: ((String, Boolean, Int) -> Unit)? = null
    ) = scope.launch {
        monitorApi.monitorBlockItem(bizId, blocked).catch {
            ToastHelper.getInstance().show(it.toDcException().msg)
        }.collect {
            // A response can arrive normally yet carry err; then its msg is shown and the callback
            // is skipped.
            if (it.err) {
                ToastHelper.getInstance().show(it.msg)
            } else {
                if (success != null) {
                    success(bizId, blocked, position)
                }
            }
        }
    }

    //商品监控Cell设置屏蔽
    fun shieldProduct(
        position: Int,
        bean: MonitorProductBean,
        isOffline: Boolean,
        context: Context, success: (bizId: String, isBlock: Boolean, position: Int) -> Unit
    ) {
        val user = AccountHelper.getInstance().getLoginUser()
        // Without a logged-in user no request is sent.
        if (user == null) {
            ToastHelper.getInstance().show("用户未登录")
        } else {
            // An already blocked product is unblocked by sending false; if bizId is null the tap
            // does nothing.
            if (bean.blocked) {
                bean.bizId?.let { bizId ->
                    monitorBlockItem(bizId, false, position, success)
                }

            } else {

                var isHideOnlineShieldDialog =
                    DcConfigStore.getInstance().getBoolean("monitor_is_can_show_shield")
                var isHideOfflineShieldDialog =
                    DcConfigStore.getInstance().getBoolean("offline_monitor_is_can_show_shield")
                // For example, an offline product whose offline key is stored as true skips the
                // dialog and is blocked at once; the online key is not consulted.
                val isHideShieldDialog =
                    if (isOffline) isHideOfflineShieldDialog else isHideOnlineShieldDialog
                if (!isHideShieldDialog) {
                    //首次转为屏蔽提示用户
                    bean.bizId?.let { bizId ->
                        val message =
                            if (isOffline) bean.channel?.name + "监控频道中 " + "屏蔽该商品只能屏蔽商品所属城市的该商品" else "屏蔽仅生效于当前品类频道，暂无法全品类频道生效"
                        CommonDialog.Builder(
                            context,
                            message,
                            "我知道了",
                            "不再提示",
                            null, null, null,
                            {
                                AnalyticsTracker.onEvent(
                                    "MonitorP_ShieldingRemin", "operating", "我知道了"
                                )
                                // Blocks without saving anything, so the notice is shown again on
                                // the next block.
                                monitorBlockItem(bizId, true, position, success)
                            },
                            {
                                // Storing true under this channel type's key makes later calls
                                // skip the dialog for that type only.
                                DcConfigStore.getInstance().putBoolean(
                                    if (isOffline) "offline_monitor_is_can_show_shield" else "monitor_is_can_show_shield",
                                    true
                                )
                                if (isOffline) {
                                    isHideOfflineShieldDialog = true
                                } else {
                                    isHideOnlineShieldDialog = true
                                }
                                AnalyticsTracker.onEvent(
                                    "MonitorP_ShieldingRemin", "operating", "不再提示"
                                )
                                monitorBlockItem(bizId, true, position, success)
                            },
                            null
                        ).build().show()
                    }
                } else {
                    bean.bizId?.let { bizId ->
                        monitorBlockItem(bizId, true, position, success)
                    }
                }
            }
        }
    }


}
