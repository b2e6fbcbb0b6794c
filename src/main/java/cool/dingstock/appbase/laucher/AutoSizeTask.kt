/*
 * Launch task that sets up AutoSize screen adaptation when a context is set.
 */
package cool.dingstock.appbase.laucher

import android.app.Application
import cool.dalrora.launch.DcITask
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

class AutoSizeTask: DcITask() {
    override fun run() {
        context?.let {
            AutoSize.checkAndInit(it as Application)
            // Layouts are scaled against a 375 by 812 dp design size, with custom adaptation for
            // fragments enabled.
            AutoSizeConfig.getInstance().setCustomFragment(true).setDesignWidthInDp(375).setDesignHeightInDp(812)
        }
    }
}
