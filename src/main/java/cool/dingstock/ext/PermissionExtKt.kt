/*
 * Extension functions that request Android runtime permissions through XXPermissions, after first
 * explaining the need in a LocationTipsDialog. Each Fragment variant delegates to its host
 * activity. Every request ends in Activity.showPermissionDesc. That function skips the dialog when
 * the permissions are already held. Otherwise it requests them from the lambda given to the dialog
 * and hands the outcome to PermissionResultCallback.
 */
package cool.dingstock.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import locationtips.LocationTipsDialog

/**
 * The permission list holds only WRITE_EXTERNAL_STORAGE. The action runs once that permission is
 * granted, or at once if it is already held.
 */
fun Activity.requestCameraAndStoragePermission(action: (() -> Unit)?) {
    this.showPermissionDesc(
        title = "相机/相册权限说明",
        desc = "此功能需要您授予示例应用相机和相册访问权限，以便你实现更换头像，发布图片动态，咨询客服等相关功能",
        permissions = mutableListOf(
            Permission.WRITE_EXTERNAL_STORAGE,
        ),
        agreeAction = action
    )
}

fun Fragment.requestCameraAndStoragePermission(action: (() -> Unit)?) {
    this.requireActivity()
        .requestCameraAndStoragePermission(action)
}

fun Activity.showPermissionDesc(
    title: String,
    desc: String,
    permissions: MutableList<String>,
    cancelAction: (() -> Unit)? = null,
    agreeAction: (() -> Unit)? = null
) {
    // When every listed permission is already granted, the agree action runs immediately and no
    // dialog appears. A null agreeAction makes this path do nothing.
    if (XXPermissions.isGranted(this, permissions)) {
        agreeAction?.invoke()
        return
    }

    // The request happens only inside the lambda passed to the dialog. After that, agreeAction
    // runs only if all permissions end up granted, as decided in PermissionResultCallback.
    LocationTipsDialog(this, title, desc) {
        XXPermissions.with(this)
            .permission(permissions)
            .request(PermissionResultCallback(agreeAction, this))
    }.show()
}

fun Fragment.showPermissionDesc(
    title: String,
    desc: String,
    permissions: MutableList<String>,
    cancelAction: (() -> Unit)? = null,
    agreeAction: (() -> Unit)? = null
) {
    // requireActivity throws IllegalStateException when the fragment is not attached, so call this
    // only while the fragment is attached.
    this.requireActivity()
        .showPermissionDesc(title, desc, permissions, cancelAction, agreeAction)
}

fun Activity.requestManageStoragePermission(action: (() -> Unit)?) {
    this.showPermissionDesc(
        title = "存储权限",
        desc = "此功能需要您授予示例应用文件读写权限，以便将图片存入相册，是否进行授权",
        permissions = mutableListOf(
            Permission.MANAGE_EXTERNAL_STORAGE,
        ),
        agreeAction = action
    )
}
