/*
 * Startup task setting app-wide UI defaults: AppLoadMoreView for adapter load-more footers and the
 * iOS dialog style; it never reads the context.
 */
package startuptasks

import app.loadmore.AppLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.kongzue.dialog.util.DialogSettings
import cool.dalrora.launch.DcITask

// UI相关配置初始化任务
class UiConfigTask : DcITask() {
    override fun run() {
        // 【全局设置加载动画】
        LoadMoreModuleConfig.defLoadMoreView = AppLoadMoreView()

        // 【AlertDialog配置】
        DialogSettings.c = DialogSettings.STYLE.STYLE_IOS

        // The style is assigned before this call, so the assignment is already in place when
        // DialogSettings.b runs.
        DialogSettings.b()
    }

}
