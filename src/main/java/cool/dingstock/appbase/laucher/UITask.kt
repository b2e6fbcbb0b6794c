/*
 * Launch task that applies global UI defaults: DingLoadMore as the default load-more view for list
 * adapters, and the iOS style for kongzue dialogs.
 */
package cool.dingstock.appbase.laucher

import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.kongzue.dialog.util.DialogSettings
import cool.dalrora.launch.DcITask
import cool.dingstock.lib_base.rv.DingLoadMore

/**
 * UI的一些设置
 */
class UITask: DcITask() {

    override fun run() {
        LoadMoreModuleConfig.defLoadMoreView = DingLoadMore()
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
        DialogSettings.a()
    }
}
