/*
 * Shows a dialog anchored to the bottom with a four-column grid of share targets for a given share
 * type, and when one is tapped, hands it to the share helper and closes. Callers create it, assign
 * shareType (and optionally helper and shareExtra), then call show. The first show runs onCreate,
 * which builds the platform list from the type's explicit list, its kind, or the remote share
 * configuration, fills the adapter and wires the click listener. show then stretches the window to
 * full width and pins it to the bottom.
 */
package cool.mobile.account.share

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import config.ConfigManager
import cool.dingstock.appbase.R
import cool.dingstock.appbase.entity.bean.config.ShareConfig
import cool.dalrora.appbase.share.SharePlatform
import cool.dalrora.appbase.share.ShareType
import cool.dingstock.lib_base.util.CollectionUtil

class ShareDialog: Dialog {

    /**
     * needBlackWindow true passes theme 0, the context's default dialog theme, while false selects
     * MyDialogStyle.
     */
    @JvmOverloads
    constructor(context: Context, needBlackWindow: Boolean = true): this(context, if (needBlackWindow) 0 else R.style.MyDialogStyle) {
    }

    /**
     * Property initializers below run after super and before this body, so contentView is already
     * inflated when it is set as full-size content.
     */
    constructor(context: Context, themeResId: Int): super(context, themeResId) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setWindowAnimations(R.style.DC_bottom_dialog_animation)
        setContentView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Must be assigned before the first show, since onCreate reads it in setupPlatforms and an
     * unassigned lateinit throws on access.
     */
    lateinit var shareType: ShareType
    /**
     * Inflated without a parent, so its size comes from the LayoutParams passed to setContentView.
     */
    private val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null, false)
    private val platformList = contentView.findViewById<RecyclerView>(R.id.rv_share)
    private val adapter = ShareAdapter()
    /**
     * Working list built once in setupPlatforms and then copied into the adapter's own list.
     */
    private val platforms = mutableListOf<SharePlatform>()
    /**
     * Public so callers can swap the helper or the extra text before a platform is tapped, because
     * both are read only at click time.
     */
    var helper = ShareHelper()
    var shareExtra = ""

    // 未指定分享平台时，按分享类型（CONFIG 类型按远端配置）生成平台列表
    @SuppressLint("ResourceType")
    private fun setupPlatforms(){
        val configs: List<ShareConfig>? = ConfigManager.getInstance().getShareConfigs()
        // A non-empty explicit platform list from the params wins and skips the type rules
        // entirely, though the password entry can still be appended below.
        if (!CollectionUtil.isEmpty(shareType.params?.platforms)) platforms.addAll(shareType.params!!.platforms!!)
        else {
           when(shareType) {
                ShareType.ImageText -> platforms.addAll(listOf(
                    SharePlatform.DC_DYNAMIC,
                    SharePlatform.WeChat,
                    SharePlatform.WeChatMoments,
                    SharePlatform.SAVE_PICTURE))
                ShareType.Link, ShareType.Image -> platforms.addAll(listOf(
                    SharePlatform.WeChat,
                    SharePlatform.WeChatMoments,
                    SharePlatform.QQ,
                    SharePlatform.Copy)
                )
               // For example, an Mp share with an empty desc yields only WeChat, and with a desc
               // it yields WeChat, WeChatMoments, QQ and Copy.
               ShareType.Mp -> {
                   platforms.add(SharePlatform.WeChat)
                   if (!TextUtils.isEmpty(shareType.params?.desc)) platforms.addAll(listOf(
                       SharePlatform.WeChatMoments,
                       SharePlatform.QQ,
                       SharePlatform.Copy)
                   )
               }
                // Each remote entry maps by plat and shareType: wx circle gives WeChatMoments only
                // with a desc, wx mini gives WeChatMini, any other wx gives WeChat, qq and copy
                // need a desc, and other plat values add nothing. Entries keep the remote order
                // and repeats are not removed.
                ShareType.CONFIG -> {
                    val hasDesc = !TextUtils.isEmpty(shareType.params?.desc)
                    if (configs != null) {
                        for (config in configs) {
                            when(config.plat) {
                                "wx" -> if (config.shareType == "circle") {
                                    if (hasDesc) platforms.add(SharePlatform.WeChatMoments)
                                }
                                    else if (config.shareType == "mini") platforms.add(SharePlatform.WeChatMini)
                                else platforms.add(SharePlatform.WeChat)
                                "qq" -> if (hasDesc) platforms.add(SharePlatform.QQ)
                                "copy" -> if (hasDesc) platforms.add(SharePlatform.Copy)
                            }
                        }
                    } else {
                        // Without remote configs this falls back to the same list as the Mp case.
                        platforms.add(SharePlatform.WeChat)
                        if (hasDesc) platforms.addAll(listOf(
                            SharePlatform.WeChatMoments,
                            SharePlatform.QQ,
                            SharePlatform.Copy))
                    }
                }
               else -> {

               }
            }
        }


        // The password target goes last when a user name is present, and the contains check keeps
        // it from appearing twice if the explicit list already had it.
        if (shareType.params?.userName != null && !platforms.contains(SharePlatform.PWD)) platforms.add(SharePlatform.PWD)
        adapter.platforms.addAll(platforms)
        // Four columns per row, scrolling vertically.
        platformList.layoutManager= GridLayoutManager(platformList.context,4,RecyclerView.VERTICAL, false)
        platformList.adapter = adapter
        adapter.listener = object :ShareAdapter.ShareListener {
            override fun onShareSelected(sharePlatform: SharePlatform) {
                // Shares with the dialog's context and the current shareExtra, then dismisses the
                // dialog.
                helper.share(
                    context, shareType, sharePlatform, shareExtra
                )
                dismiss()
            }
        }
        adapter.notifyDataSetChanged()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs on the first show, so the list is built once per dialog instance; running
        // setupPlatforms again would append duplicates because both lists are only ever added to.
        setupPlatforms()
    }

    override fun show() {
        // super.show comes first so the window and its content exist before the layout is
        // adjusted.
        super.show()
        window?.attributes?.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Writing the attributes back is what applies the edited width and height to the window;
        // changing the returned object alone does not.
        window?.attributes = window?.attributes
        window?.setGravity(Gravity.BOTTOM)
    }
}
