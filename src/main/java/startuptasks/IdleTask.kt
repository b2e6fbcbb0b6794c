package startuptasks

import cool.dalrora.launch.DcITask

class IdleTask : DcITask() {
    override fun run() {
        context ?: return
    }

}
