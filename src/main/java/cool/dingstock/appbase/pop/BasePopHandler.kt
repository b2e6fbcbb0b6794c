/*
 * Links popup handlers into a singly linked chain. Each handler that needs to shows its dialog, and
 * once that dialog's completion callback fires (or at once when it has none to show), the next
 * handler shows its own.
 */
package cool.dingstock.appbase.pop

import android.content.Context

abstract class BasePopHandler(val context: Context) {
    private var nextHandler: BasePopHandler? = null

    fun setNextHandler(handler: BasePopHandler): BasePopHandler {
        this.nextHandler = handler
        // Returning the argument lets a.setNextHandler(b).setNextHandler(c) build the chain a→b→c.
        return handler
    }

    // Shows this handler's dialog when needed, then continues with the next handler once it completes
    fun showIfNeeded() {
        if (!needShow()) {
            nextHandler?.showIfNeeded()
            return
        }
        showDialog {
            nextHandler?.showIfNeeded()
        }
    }

    abstract fun needShow(): Boolean
    //这里要在合适的时机调用onComplete，否则弹窗链就断了，后面的就都展示不出来了
    abstract fun showDialog(onComplete: () -> Unit)
}
