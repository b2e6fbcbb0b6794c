/*
 * Root of the app's fragments: colour and drawable helpers, posting work to the UI thread, the
 * status-view hook and the calls a hosting page forwards to its child pages (reload, switchPages).
 */
package cool.dingstock.appbase.mvp

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    open fun getCompatColor(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(requireContext(), resId)
    }

    open fun getCompatDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(requireContext(), id)
    }

    /** The link that opened the host screen (its intent's data), or Uri.EMPTY when there is none. */
    fun getUri(): Uri = activity?.intent?.data ?: Uri.EMPTY

    fun getUriString(): String = getUri().toString()

    /**
     * Runs the action at once when called on the main thread, else posts it there. Nothing runs
     * once the fragment has left its activity.
     */
    fun runOnUiThread(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (activity != null) action.run()
        } else {
            mainHandler.post {
                if (activity != null) action.run()
            }
        }
    }

    /**
     * Builds the loading/empty/error overlay of the page; pages with such an overlay override it.
     */
    open fun initStatusView() {
    }

    /**
     * Called when the user taps the error view to retry.
     */
    open fun onStatusViewErrorClick() {
    }

    /**
     * Asks the page to load its data again (a parent page forwards it to its children).
     */
    open fun reload() {
    }

    /**
     * Asks the page to show the part the uri names (a deep link into a tab).
     */
    open fun switchPages(uri: Uri?) {
    }

    fun showToastShort(msg: String?) {
        val ctx = context ?: return
        if (msg.isNullOrEmpty()) return
        Toast.makeText(ctx.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    fun showToastShort(resId: Int) {
        showToastShort(context?.getString(resId))
    }
}
