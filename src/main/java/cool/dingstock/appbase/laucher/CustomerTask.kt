/*
 * Launch task that initialises the CustomerManager singleton with the context, and skips this when
 * the context is null.
 */
package cool.dingstock.appbase.laucher

import cool.dingstock.appbase.custom.CustomerManager
import cool.dalrora.launch.DcITask

class CustomerTask : DcITask() {
    override fun run() {
        context?.let {
            CustomerManager.getInstance().init(it)
        }
    }
}
