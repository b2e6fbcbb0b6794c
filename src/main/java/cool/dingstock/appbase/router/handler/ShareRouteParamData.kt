/*
 * Carries the fields of a share request; @Keep keeps shrinking from renaming them, and miniEnv
 * defaults to Release.
 */
package cool.dingstock.appbase.router.handler

import androidx.annotation.Keep

@Keep
data class ShareRouteParamData(
    val title: String,
    val description: String,
    val url: String,
    val imageUrl: String,
    val thumbUrl: String,
    val pwdUrl: String,
    val path: String,
    val userName: String,
    val targetPlatforms: String,
    val miniEnv: WXMiniProgramType = WXMiniProgramType.Release
)
