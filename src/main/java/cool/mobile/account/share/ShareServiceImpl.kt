/*
 * Provides the app's share service as the router-registered implementation of IShareServer. All
 * three entry points check in the same order: a share type carrying exactly one explicit platform
 * shares straight to it, and an Mp type goes straight to the mini program share. Only otherwise
 * does a call share directly to the given platform or open ShareDialog so the user can choose.
 */
package cool.mobile.account.share

import android.content.Context
import com.sankuai.waimai.router.annotation.RouterService
import cool.dalrora.appbase.serviceloader.IShareServer
import cool.dalrora.appbase.share.SharePlatform
import cool.dalrora.appbase.share.ShareType

/**
 * Registered as a singleton under this key, and it keeps no state of its own, building a new
 * ShareHelper for each call.
 */
@RouterService(interfaces = [IShareServer::class], key = ["share_service_key"], singleton = true)
class ShareServiceImpl: IShareServer {
    override fun shareToPlatform(context: Context, shareType: ShareType, params: SharePlatform) {
        // 只有一个分享平台时直接分享
        if (shareType.params?.platforms?.size == 1) {
            // A size of 1 guarantees the first element exists, so the assertion holds here, and
            // the extra text on this path is always empty.
            val platform = shareType.params?.platforms?.first()
            ShareHelper().share(context, shareType, platform!!, "")
        } else if (shareType == ShareType.Mp) {
            // pageUrl and imageUrl default to an empty string when params or the value is missing.
            ShareHelper().shareMiniProgram (
                shareType.params?.pageUrl?:"",
                shareType.params?.miniProgramId?:"",
                shareType.params?.link?:"",
                shareType.params?.title?:"",
                shareType.params?.imageUrl?:"",
                context
            )
        } else {
            // The platform argument is used only on this path, and the first two branches ignore
            // it.
            ShareHelper().shareDirect(context, shareType, params)
        }
    }

    override fun shareWithOption(context: Context, shareType: ShareType, needBlackWindow: Boolean) {
        // 只有一个分享平台时直接分享
        if (shareType.params?.platforms?.size == 1) {
            val platform = shareType.params?.platforms?.first()
            ShareHelper().share(context, shareType, platform!!, "")
        } else if (shareType == ShareType.Mp) {
            ShareHelper().shareMiniProgram (
                shareType.params?.pageUrl?:"",
                shareType.params?.miniProgramId?:"",
                shareType.params?.link?:"",
                shareType.params?.title?:"",
                shareType.params?.imageUrl?:"",
                context
            )
        } else {
            // needBlackWindow is passed through to pick the dialog theme, and shareType is set
            // inside apply so it is ready before show triggers onCreate.
            ShareDialog(context, needBlackWindow).apply {
                this.shareType = shareType
            }.show()
        }
    }

    override fun share(context: Context, shareType: ShareType) {
        // 只有一个分享平台时直接分享
        if (shareType.params?.platforms?.size == 1) {
            val platform = shareType.params?.platforms?.first()
            ShareHelper().share(context, shareType, platform!!, "")
        } else if (shareType == ShareType.Mp) {
            ShareHelper().shareMiniProgram(
                shareType.params?.pageUrl?:"",
                shareType.params?.miniProgramId?:"",
                shareType.params?.link?:"",
                shareType.params?.title?:"",
                shareType.params?.imageUrl?:"",
                context
            )
        } else {
            // Uses the default constructor argument, so the dialog here always gets theme 0.
            ShareDialog(context).apply {
                this.shareType = shareType
            }.show()
        }
    }

}
