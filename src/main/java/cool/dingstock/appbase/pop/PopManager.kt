/*
 * Builds the startup popup sequence by fetching three inputs and wrapping each in a popup handler:
 * the app config, a party dialog taken from a clipboard code, and the home config. Each fetch runs
 * on Dispatchers.IO through fetchAndCreateHandler and is awaited before the next one starts. The
 * resulting handlers are linked and the first is asked to show itself. Any failure while building
 * a handler is printed rather than thrown.
 */
package cool.dingstock.appbase.pop

import android.content.Context
import config.ConfigManager
import cool.dingstock.appbase.entity.bean.party.PartyDialogEntity
import cool.dingstock.appbase.helper.PartyVerifyHelper
import cool.dingstock.appbase.helper.PopWindowManager
import cool.dingstock.appbase.util.ClipboardHelper
import cool.dingstock.lib_base.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PopManager {
    val net by lazy {
        PopWindowManager.ApiProvider()
    }

    /**
     * Runs request and then createHandler on Dispatchers.IO inside the given scope, and suspends
     * until both finish. An exception from either one is printed and gives null.
     */
    suspend inline fun <T, H : BasePopHandler> fetchAndCreateHandler(
        scope: CoroutineScope,
        context: Context,
        crossinline request: suspend () -> T,
        crossinline createHandler: (T) -> H
    ): H? {
        return scope.async(Dispatchers.IO) {
            try {
                createHandler(request())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }.await()
    }

    /**
     * Links each handler to the next one and returns the last handler of the list.
     */
    fun chainHandlers(handlers: List<BasePopHandler>): BasePopHandler? {
        if (handlers.isEmpty()) return null
        // prev holds the handler whose successor is set next. For example, [A, B, C] links A to B
        // and B to C, then returns C.
        var prev: BasePopHandler? = null
        handlers.forEachIndexed { index, handler ->
            if (index == 0) {
                prev = handler
            } else {
                prev?.setNextHandler(handler)
                prev = handler
            }
        }
        return prev
    }

    /**
     * Returns a party dialog only when the clipboard text contains "#DS" and the clip's label is
     * not DalroRaLabel (compared ignoring case). Empty text and every other case give null.
     */
    private suspend fun parseCopyMsg(context: Context): PartyDialogEntity? {
        val message = ClipboardHelper.getText(context)
        LogUtil.e("verifyCopyMsg", message);
        if (message.isNullOrEmpty()) {
            return null
        }
        if ("DalroRaLabel".equals(ClipboardHelper.getLabel(context), true)) {
            return null
        }
        if (message.contains("#DS")) { //匹配成功
            // The clipboard is cleared before the fetch, so a later read no longer finds the
            // marker even if the fetch fails.
            ClipboardHelper.clear(context, "") {
            }
            return PartyVerifyHelper.getInstance().service.fetchPartyDialog(message)
        } else {
            return null
        }

    }

    /**
     * Runs on MainScope with no lifecycle tie. Because each await finishes before the next fetch
     * begins, the three requests run one after another. An exception outside the per-fetch catch
     * is printed by the outer catch.
     */
    fun startPopChain(context: Context) {
        //优先拉去配置更新
        MainScope().launch {
            try {
                val updateHandler = fetchAndCreateHandler(
                    this, context,
                    { ConfigManager.getInstance().getConfigData() },
                    { configData -> UpdatePopHandler(context, configData!!) })
                val partyHandler = fetchAndCreateHandler(
                    this, context,
                    { parseCopyMsg(context) },
                    { dialogEntity -> PwdPopHandler(context, dialogEntity) })
                val adHandler = fetchAndCreateHandler(
                    this, context,
                    { net.getHomeApi().getHomeConfig() },
                    { homeConfig -> AdAndActivityPopHandler(context, homeConfig) })
                // a fetch that failed gave null: that step is left out of the chain
                val handlers = listOfNotNull<BasePopHandler>(updateHandler, partyHandler, adHandler)
                if (handlers.isEmpty()) return@launch
                chainHandlers(handlers)
                handlers.first().showIfNeeded()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }


}
