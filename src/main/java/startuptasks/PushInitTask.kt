/*
 * Startup task initializing PushManagerHolder with the task's context, skipped when no context is
 * set.
 */
package startuptasks

import cool.dalrora.launch.DcITask
import push.PushManagerHolder

// 推送初始化任务
class PushInitTask : DcITask() {
    override fun run() {
        context?.run {
            PushManagerHolder
                .initialize(this)
        }
    }

}
