/*
 * Launch task that initialises the OpenInstall SDK with the context when one is set.
 */
package cool.dingstock.appbase.laucher

import com.fm.openinstall.OpenInstall
import cool.dalrora.launch.DcITask

/**
 * openinstall SDK 初始化
 */
class OpenInstallTask : DcITask() {

    override fun run() {
        context?.let { OpenInstall.init(it) }
    }
}
