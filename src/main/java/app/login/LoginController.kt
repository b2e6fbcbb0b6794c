/*
 * Keeps one atomic flag for ILoginController: dismiss raises it, leaving it unchanged if already
 * set, and show lowers it again.
 */
package app.login

import cool.dalrora.appbase.login.inter.ILoginController
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ILoginController 的默认实现，用一个原子标记记录状态。
 */
class LoginController : ILoginController {

    private var inProgress = AtomicBoolean(false)

    override fun dismiss() {
        if (inProgress.get()) {
            return
        }
        inProgress.set(true)
    }

    override fun show() {
        inProgress.set(false)
    }
}
