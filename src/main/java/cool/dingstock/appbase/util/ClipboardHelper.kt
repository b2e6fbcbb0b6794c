package cool.dingstock.appbase.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import router.RouteBuilder

/**
 * The system clipboard as the app uses it. What the app copies itself carries the label
 * OWN_LABEL, so the start-up check for activity passwords (PopManager) passes over it.
 */
object ClipboardHelper {

    const val OWN_LABEL = "DalroRaLabel"

    private fun manager(context: Context): ClipboardManager? =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    /** The text on the clipboard, or null. */
    @JvmStatic
    fun getText(context: Context): String? =
        manager(context)?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()

    /** The label of what is on the clipboard, or null. */
    @JvmStatic
    fun getLabel(context: Context): String? = manager(context)?.primaryClip?.description?.label?.toString()

    /** Replaces the clipboard with empty text under label, then runs done. */
    @JvmStatic
    fun clear(context: Context, label: String, done: () -> Unit) {
        manager(context)?.setPrimaryClip(ClipData.newPlainText(label, ""))
        done()
    }

    /** Copies text as the app's own, then runs done (when given). */
    @JvmStatic
    @JvmOverloads
    fun copyText(context: Context, text: String?, anchor: View? = null, done: (() -> Unit)? = null) {
        manager(context)?.setPrimaryClip(ClipData.newPlainText(OWN_LABEL, text ?: ""))
        done?.invoke()
    }

    /** Marks the text now on the clipboard as the app's own. */
    @JvmStatic
    fun copyToClipboard(context: Context) {
        getText(context)?.let { manager(context)?.setPrimaryClip(ClipData.newPlainText(OWN_LABEL, it)) }
    }

    /** Before leaving for another app with the copied link: marks it as the app's own. */
    @JvmStatic
    fun prepareJump(context: Context) = copyToClipboard(context)

    /** Opens the link on the clipboard. */
    @JvmStatic
    fun jump(context: Context?) {
        val ctx = context ?: return
        val link = getText(ctx)
        if (!link.isNullOrEmpty()) RouteBuilder(ctx, link).start()
    }
}
