/*
 * Describes one privacy permission that a mini-program requests, and derives its display text and
 * how long a grant lasts. The display text is built only when both description fields hold text.
 * The effective type decides whether a grant counts for one use or permanently.
 */
package com.syvonix.lib.applet.rest.model

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.ext.getLocalResString

data class PrivacyPermission(
    val privacyPermissionMiniAppId: String,// 小程序AppId
    val privacyPermissionTemplateId: String,// 权限申请id
    val permissionId: String,// 权限Id
    val privacyPermissionName: String,// 权限名称
    val privacyPermissionDesc: String?, // 权限申请描述
    val purposeContent: String?, // 权限使用描述
    val privacyPermissionAuthType: Int, // 权限类型
    val privacyPermissionEffectiveType: Int, //权限申请时效: 1当次有效 2永久有效
    val privacyPermissionSource: Int // 权限来源
) {
    fun getPrivacyPermissionShowDesc(context: Context): String {
        // Null and empty are treated the same, so if either description is missing the caller gets
        // an empty string instead of a partial sentence.
        return if (isNotConfiguredPermissionDesc()) {
            ""
        } else {
            // Example: purpose "A" and description "B" give the localized prefix followed by
            // "A，B".
            getLocalResString(context, R.string.fat_auth_desc_pre) + purposeContent + "，" + privacyPermissionDesc
        }
    }

  private fun isNotConfiguredPermissionDesc(): Boolean {
    return purposeContent == null || purposeContent.isEmpty() || privacyPermissionDesc == null || privacyPermissionDesc.isEmpty()
  }



  /**
   * Any effective type other than 1 or 2 makes both this check and requestOnce return false.
   */
  fun alwaysRequest(): Boolean{
    return privacyPermissionEffectiveType == 2
  }

    fun requestOnce(): Boolean{
    return privacyPermissionEffectiveType == 1
    }
}
