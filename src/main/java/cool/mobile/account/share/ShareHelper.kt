/*
 * Carries out a share for ShareDialog and ShareServiceImpl. WeChat friends, Moments and mini
 * programs go through the WeChat SDK (an error toast when WeChat is not installed); QQ goes
 * through the system share sheet; Copy and PWD put the link (PWD: the share text) on the
 * clipboard; SAVE_PICTURE saves the share image; DC_DYNAMIC opens the post editor with the link.
 */
package cool.mobile.account.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import cool.dalrora.appbase.share.SharePlatform
import cool.dalrora.appbase.share.ShareType
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.login.authorize.AuthorizeStart
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.lib_base.util.BitmapFileUtils
import cool.mobile.account.dagger.AccountApiHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import router.RouteBuilder

/**
 * Dispatches one share by platform, reading link, title, description, mini-program fields and
 * image URL from shareType.params. Any missing value becomes an empty string.
 */
class ShareHelper {

    @Inject
    lateinit var commonApi: CommonApi

    init {
        // Injection runs in the constructor, so commonApi is set once a ShareHelper exists.
        AccountApiHelper.apiAccountComponent.injectShareHelper(this)
    }

    /**
     * extra is read only by the PWD branch; every other platform ignores it.
     */
    fun share(context: Context, shareType: ShareType, platform: SharePlatform, extra: String) {
        val params = shareType.params
        val link = params?.link ?: ""
        val title = params?.title ?: ""
        val desc = params?.desc ?: ""
        when (platform) {
            SharePlatform.WeChat -> shareWechat(context, title, desc, link, SendMessageToWX.Req.WXSceneSession)
            SharePlatform.WeChatMoments -> shareWechat(context, title, desc, link, SendMessageToWX.Req.WXSceneTimeline)
            // The page path falls back to params.path and the mini-program id falls back to
            // params.appId, each ending at an empty string.
            SharePlatform.WeChatMini -> shareMiniProgram(
                params?.pageUrl ?: params?.path ?: "", params?.miniProgramId ?: params?.appId ?: "",
                link, title, params?.imageUrl ?: "", context
            )
            SharePlatform.QQ -> shareSystem(context, title, desc, link)
            // Copies the link, or the description when there is no link.
            SharePlatform.Copy -> copy(context, link.ifEmpty { desc })
            // extra wins when non-empty. Otherwise the non-empty parts of description and link are
            // joined by one space: desc "abc" and link "" give "abc".
            SharePlatform.PWD -> copy(context, extra.ifEmpty { listOf(desc, link).filter { it.isNotEmpty() }.joinToString(" ") })
            SharePlatform.SAVE_PICTURE -> saveImage(context, params?.imageUrl)
            // Opens the post editor through the router, with the link as its "link" parameter.
            SharePlatform.DC_DYNAMIC -> RouteBuilder(context, CircleConstant.Uri.CIRCLE_DYNAMIC_EDIT)
                .withParam("link", link).start()
        }
    }

    /** Shares to the platform the caller picked, without extra text. */
    fun shareDirect(context: Context, shareType: ShareType, platform: SharePlatform) {
        // An empty extra makes PWD fall back to description plus link.
        share(context, shareType, platform, "")
    }

    /**
     * Sends a mini-program card to a WeChat chat, never to Moments. It stops with a toast when
     * WeChat is not installed.
     */
    fun shareMiniProgram(pageUrl: String, miniProgramId: String, link: String, title: String, imageUrl: String, context: Context) {
        val api = WXAPIFactory.createWXAPI(context, AuthorizeStart.WECHAT_APP_ID)
        if (!api.isWXAppInstalled) {
            toast(context, "未安装微信")
            return
        }
        val program = WXMiniProgramObject().apply {
            webpageUrl = link
            userName = miniProgramId
            path = pageUrl
        }
        val message = WXMediaMessage(program).apply { this.title = title; description = imageUrl }
        api.sendReq(SendMessageToWX.Req().apply {
            // The timestamp gives each request its own transaction id. The prefix tells
            // mini-program requests from link requests.
            transaction = "mp" + System.currentTimeMillis()
            this.message = message
            scene = SendMessageToWX.Req.WXSceneSession
        })
    }

    /**
     * Sends a web-page card. scene picks a chat or Moments, as passed from share.
     */
    private fun shareWechat(context: Context, title: String, desc: String, link: String, scene: Int) {
        val api = WXAPIFactory.createWXAPI(context, AuthorizeStart.WECHAT_APP_ID)
        if (!api.isWXAppInstalled) {
            toast(context, "未安装微信")
            return
        }
        val message = WXMediaMessage(WXWebpageObject(link)).apply {
            this.title = title
            description = desc
        }
        api.sendReq(SendMessageToWX.Req().apply {
            transaction = "link" + System.currentTimeMillis()
            this.message = message
            this.scene = scene
        })
    }

    /**
     * QQ sharing uses the system chooser. The text is title, description and link, skipping empty
     * ones, one per line.
     */
    private fun shareSystem(context: Context, title: String, desc: String, link: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, listOf(title, desc, link).filter { it.isNotEmpty() }.joinToString("\n"))
        }
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an activity.
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Replaces the primary clip with plain text labelled "share" and confirms with a toast.
     */
    private fun copy(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text))
        toast(context, "已复制")
    }

    /**
     * Without an image URL it only shows a toast and does not start a download.
     */
    private fun saveImage(context: Context, url: String?) {
        if (url.isNullOrEmpty()) {
            toast(context, "没有可保存的图片")
            return
        }
        // Saving runs on the IO thread and the toast on the main thread. An empty or null saved
        // path counts as failure, and so does an error.
        Flowable.fromCallable { BitmapFileUtils.saveImageFromUrl(url) ?: "" }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ toast(context, if (it.isEmpty()) "保存失败" else "保存成功") }, { toast(context, "保存失败") })
    }

    private fun toast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
