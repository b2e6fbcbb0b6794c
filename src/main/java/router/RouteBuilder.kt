package router

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.sankuai.waimai.router.core.OnCompleteListener
import cool.dingstock.appbase.R
import cool.dingstock.appbase.router.DcUriRequest
import cool.dingstock.appbase.util.DcAccountManager
import java.io.Serializable

/**
 * The app's way to open a link: collects parameters, extras and options for one DcUriRequest and
 * starts it through the router. A text, number or boolean parameter goes into the link's query and
 * also into the Intent extras under the same key, so a target may read either; objects
 * (Parcelable, Serializable, Bundle) go into the extras only. A builder marked needLogin() opens
 * the login page instead when nobody is logged in. A null context makes start() do nothing.
 */
open class RouteBuilder(private val context: Context?, url: String?) {

    private val request: DcUriRequest? = context?.let { DcUriRequest(it, url ?: "") }

    private var loginRequired = false

    /** Whether start() will ask for a login first. */
    fun isLoginRequired(): Boolean = loginRequired

    fun getRequest(): DcUriRequest? = request

    fun withParam(key: String, value: Any?): RouteBuilder = apply { param(key, value) }

    fun addParam(key: String, value: Any?): RouteBuilder = withParam(key, value)

    fun appendParam(key: String, value: Any?): RouteBuilder = withParam(key, value)

    fun with(key: String, value: Any?): RouteBuilder = withParam(key, value)

    fun put(key: String, value: Any?): RouteBuilder = withParam(key, value)

    fun putUriParameter(key: String, value: Any?): RouteBuilder = withParam(key, value)

    fun params(map: Map<String, Any?>?): RouteBuilder = apply {
        map?.forEach { (key, value) -> param(key, value) }
    }

    fun withString(key: String, value: String?): RouteBuilder = withParam(key, value)

    fun putString(key: String, value: String?): RouteBuilder = withParam(key, value)

    fun putInt(key: String, value: Int): RouteBuilder = withParam(key, value)

    fun withBoolean(key: String, value: Boolean): RouteBuilder = withParam(key, value)

    fun withFloat(key: String, value: Float): RouteBuilder = withParam(key, value)

    fun putExtra(key: String, value: Any?): RouteBuilder = apply { extra(key, value) }

    fun withExtra(key: String, value: Any?): RouteBuilder = putExtra(key, value)

    fun putIntExtra(key: String, value: Int): RouteBuilder = putExtra(key, value)

    // Forms the community (circle) screens use.

    fun withInt(key: String, value: Int): RouteBuilder = withParam(key, value)

    fun putUriParam(key: String, value: String?): RouteBuilder = withParam(key, value)

    fun appendQuery(key: String, value: String?): RouteBuilder = withParam(key, value)

    fun putStringList(key: String, value: ArrayList<String>?): RouteBuilder = putExtra(key, value)

    fun putStringArrayListExtra(key: String, value: ArrayList<String>?): RouteBuilder = putExtra(key, value)

    fun putListExtra(key: String, value: ArrayList<*>?): RouteBuilder = putExtra(key, value)

    fun withList(key: String, value: ArrayList<*>?): RouteBuilder = putExtra(key, value)

    fun withParcelable(key: String, value: Parcelable?): RouteBuilder = putExtra(key, value)

    fun putParcelable(key: String, value: Parcelable?): RouteBuilder = putExtra(key, value)

    fun withExtras(extras: Bundle?): RouteBuilder = apply { extras?.let { request?.putExtras(it) } }

    fun withBundle(bundle: Bundle?): RouteBuilder = withExtras(bundle)

    fun requestCode(code: Int): RouteBuilder = apply { request?.activityRequestCode(code) }

    fun withTransition(enterAnim: Int, exitAnim: Int): RouteBuilder =
        apply { request?.overrideTransition(enterAnim, exitAnim) }

    fun setTransition(enterAnim: Int, exitAnim: Int): RouteBuilder = withTransition(enterAnim, exitAnim)

    fun setAnimation(enterAnim: Int, exitAnim: Int): RouteBuilder = withTransition(enterAnim, exitAnim)

    fun withBottomAnimation(): RouteBuilder = apply { request?.withBottomDialogAnim() }

    fun withCenterAnimation(): RouteBuilder = apply { request?.withScaleInAnim() }

    /** The usual page-open animation (what start() uses when none was chosen). */
    fun withDefaultOptions(): RouteBuilder =
        withTransition(R.anim.on_activity_open_enter, R.anim.on_activity_open_exit)

    /** Opens the target over the current page without a page animation, as a dialog is. */
    fun asDialog(): RouteBuilder = withTransition(0, 0)

    /** Nothing to prepare beyond what the constructor did; kept for the callers' chains. */
    fun prepare(): RouteBuilder = this

    fun needLogin(): RouteBuilder = apply { loginRequired = true }

    fun setOnCompleteListener(listener: OnCompleteListener?): RouteBuilder =
        apply { listener?.let { request?.onComplete(it) } }

    fun start() {
        val req = request ?: return
        if (loginRequired && !DcAccountManager.requireLogin(req.context)) {
            return
        }
        req.start()
    }

    fun navigate() = start()

    /** Starts the screen for a result delivered under requestCode (the context must be an Activity). */
    fun startForResult(requestCode: Int) = requestCode(requestCode).start()

    fun open() = start()

    fun go() = start()

    fun send() = start()

    private fun param(key: String, value: Any?) {
        if (value == null) return
        when (value) {
            is String, is Number, is Boolean, is Char -> {
                request?.appendQueryParam(key, value.toString())
                extra(key, value)
            }
            else -> extra(key, value)
        }
    }

    private fun extra(key: String, value: Any?) {
        val req = request ?: return
        when (value) {
            null -> Unit
            is String -> req.putExtra(key, value)
            is Int -> req.putExtra(key, value)
            is Long -> req.putExtra(key, value)
            is Boolean -> req.putExtra(key, value)
            is Float -> req.putExtras(Bundle().apply { putFloat(key, value) })
            is Double -> req.putExtras(Bundle().apply { putDouble(key, value) })
            is Parcelable -> req.putExtra(key, value)
            is Serializable -> req.putExtra(key, value)
            is Bundle -> req.putExtras(value)
            else -> req.putExtra(key, value.toString())
        }
    }
}
