/*
 * The application context and process kind that startup tasks read when they are created. Both come
 * from the context handed to TaskDispatcher.init by the Application.
 */
package cool.dalrora.launch

import android.content.Context
import cool.dingstock.launch.TaskDispatcher
import cool.dingstock.launch.utils.Utils

object App {

    @JvmStatic
    fun getContext(): Context? = TaskDispatcher.getAppContext()

    @JvmStatic
    fun isMainProcess(): Boolean = getContext()?.let { Utils.isMainProcess(it) } ?: false
}
