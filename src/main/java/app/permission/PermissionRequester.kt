/*
 * Entry to runtime permission requests: with(activity) or from(fragment) picks the host, then
 * permission(s) builds the PermissionX request through PermissionRequestBuilder (which routes the
 * special permissions apart). hasPermission checks one permission without asking.
 */
package app.permission

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.PermissionBuilder

object PermissionRequester {

    @JvmStatic
    fun with(activity: FragmentActivity): Request = Request(PermissionRequestBuilder(activity))

    @JvmStatic
    fun from(fragment: Fragment): Request = Request(PermissionRequestBuilder(fragment))

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = PermissionX.isGranted(context, permission)

    class Request(private val builder: PermissionRequestBuilder) {

        fun permissions(permissions: List<String>): PermissionBuilder = builder.buildRequest(permissions)

        fun permission(vararg permissions: String): PermissionBuilder = builder.buildRequestFor(*permissions)
    }
}
