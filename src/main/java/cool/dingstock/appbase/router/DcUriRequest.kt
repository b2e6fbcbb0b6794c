/*
 * Extends the router's DefaultUriRequest with chainable setters that return DcUriRequest, helpers
 * that add query parameters, and start methods that apply a default transition. customAnimSet
 * records whether a transition was already chosen, so start and startWithOptionalAnim add the
 * default open/exit animations only when the caller picked none. Each start method reports the
 * final uri to UTHelper once the request has started.
 */
package cool.dingstock.appbase.router

import android.content.Context
import com.sankuai.waimai.router.common.DefaultUriRequest
import cool.dingstock.appbase.R
import cool.dingstock.appbase.ut.UTHelper

class DcUriRequest(context: Context, uri: String) : DefaultUriRequest(context, uri) {

    companion object

    private var customAnimSet = false

    /**
     * Stores the map under the interceptor's field and also writes each non-null entry into the
     * uri query. For example, {a=1, b=null} appends only a=1. A null map leaves the uri unchanged.
     */
    override fun appendParams(params: HashMap<String, String>?): DcUriRequest {
        putField("com.sankuai.waimai.router.UriParamInterceptor.uri_append_params", params)
        params?.let {
            val uri = this.uri.buildUpon()
            for(key in it.keys){
                it[key]?.let { value -> uri.appendQueryParameter(key, value) }
            }
            setUri(uri.build())
        }
        return this
    }

    fun withBottomDialogAnim(): DcUriRequest {
        customAnimSet = true
        overrideTransition(R.anim.dialog_in_bottom, 0)
        return this
    }

    fun withScaleInAnim(): DcUriRequest {
        customAnimSet = true
        overrideTransition(R.anim.dialog_window_scale_in, 0)
        return this
    }

    override fun overrideTransition(enterAni: Int, extAni: Int): DcUriRequest {
        // The flag is set here as well, so a transition set directly, not just through the two
        // helpers, keeps start from replacing it.
        customAnimSet = true
        super.overrideTransition(enterAni, extAni)
        return this
    }

    override fun putExtra(name: String, value: Int): DcUriRequest {
        super.putExtra(name, value)
        return this
    }

    // ---- extras in the forms the box screens chain (RouteBuilder has the same ones) ----

    fun putStringExtra(name: String, value: String?): DcUriRequest {
        super.putExtra(name, value)
        return this
    }

    fun putString(name: String, value: String?): DcUriRequest = putStringExtra(name, value)

    fun putIntExtra(name: String, value: Int): DcUriRequest = putExtra(name, value)

    fun putParcelableExtra(name: String, value: android.os.Parcelable?): DcUriRequest {
        super.putExtra(name, value)
        return this
    }

    fun putObjectExtra(name: String, value: android.os.Parcelable?): DcUriRequest = putParcelableExtra(name, value)

    fun put(name: String, value: android.os.Parcelable?): DcUriRequest = putParcelableExtra(name, value)

    fun put(name: String, value: java.io.Serializable?): DcUriRequest {
        super.putExtra(name, value)
        return this
    }

    fun putUriParameter(key: String, value: String?): DcUriRequest = appendQueryParam(key, value)

    fun navigate() = start()

    /** Adds key=value to the route's query; a null value adds nothing. */
    fun appendParam(key: String, value: Any?): DcUriRequest = appendQueryParam(key, value?.toString())

    /**
     * Rebuilds the uri with one more encoded query pair. An existing key is appended again rather
     * than replaced.
     */
    fun appendQueryParam(key: String, value: String?):DcUriRequest{
        value?.let {
            val uri = this.uri.buildUpon()
            uri.appendQueryParameter(key, it)
            setUri(uri.build())
        }
        return this
    }


    /**
     * With false, the request starts with whatever transition was set earlier, or none. With true,
     * it behaves like start.
     */
    fun startWithOptionalAnim(optionalAnim: Boolean){
        if (optionalAnim && !customAnimSet) {
            overrideTransition(R.anim.on_activity_open_enter, R.anim.on_activity_open_exit)
        }
        super.start()
        UTHelper.commonEvent("route","url",this.uri.toString())
    }

    /**
     * Skips the default-transition check, but a transition set earlier still applies.
     */
    fun startWithoutAnim(){
        super.start()
        UTHelper.commonEvent("route","url",this.uri.toString())
    }

    override fun start() {
        if (!customAnimSet) {
            overrideTransition(R.anim.on_activity_open_enter, R.anim.on_activity_open_exit)
        }
        super.start()
        UTHelper.commonEvent("route","url",this.uri.toString())
    }
}
