@file:JvmName("DcRouterKt")

package cool.dingstock.appbase.router

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * A routing request for uri started from this context.
 */
fun Context.DcRouter(uri: String): DcUriRequest = DcUriRequest(this, uri)

/**
 * A routing request for uri started from this fragment's context.
 */
fun Fragment.DcRouter(uri: String): DcUriRequest = DcUriRequest(requireContext(), uri)
