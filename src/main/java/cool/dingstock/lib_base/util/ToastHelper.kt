/*
 * Shows plain toasts through android.widget.Toast. Calls may come from any thread: the toast is
 * always built on the main thread. Empty messages show nothing, and without a context the
 * application context is used.
 */
package cool.dingstock.lib_base.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import cool.dingstock.lib_base.BaseLibrary

class ToastHelper private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun show(msg: String?) {
        show(null, msg, Toast.LENGTH_SHORT)
    }

    fun show(context: Context?, msg: String?) {
        show(context, msg, Toast.LENGTH_SHORT)
    }

    fun show(context: Context?, msg: String?, duration: Int) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        val ctx = (context ?: BaseLibrary.getInstance().context) ?: return
        // The application context outlives the caller, so a toast posted from a closing screen
        // still shows.
        val appCtx = ctx.applicationContext ?: ctx
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appCtx, msg, duration).show()
        } else {
            mainHandler.post { Toast.makeText(appCtx, msg, duration).show() }
        }
    }

    fun showToast(msg: String?) {
        show(null, msg, Toast.LENGTH_SHORT)
    }

    fun showToast(context: Context?, msg: String?) {
        show(context, msg, Toast.LENGTH_SHORT)
    }

    fun showToast(context: Context?, msg: String?, duration: Int) {
        show(context, msg, duration)
    }

    fun showError(msg: String?) {
        show(null, msg, Toast.LENGTH_SHORT)
    }

    fun success(context: Context?, msg: String?) {
        show(context, msg, Toast.LENGTH_SHORT)
    }

    companion object {
        @JvmField
        val instance = ToastHelper()

        /** The same helper under the name Java callers of the former object use. */
        @JvmField
        val INSTANCE = instance

        @JvmStatic
        fun getInstance(): ToastHelper = instance

        @JvmStatic
        fun instance(): ToastHelper = instance

        @JvmStatic
        fun get(): ToastHelper = instance
    }
}
