/*
 * Launch task that initialises the DCPushManager singleton. It requires the context to be the
 * Application instance.
 */
package cool.dingstock.appbase.laucher

import android.app.Application
import cool.dingstock.appbase.push.DCPushManager
import cool.dalrora.launch.DcITask

class PushTask : DcITask() {

    override fun run() {
        context?.let { DCPushManager.getInstance().init(it as Application) }
    }

}
