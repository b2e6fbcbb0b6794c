package startuptasks

import cool.dingstock.launch.DcITask

class IdleTask : DcITask() {
    override fun run() {
        context ?: return
    }

}
