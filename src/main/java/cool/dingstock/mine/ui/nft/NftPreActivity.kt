/*
 * Shows a full-screen preview of an NFT avatar passed in the intent, plays its artwork as PAG
 * animations or a static image, and lets the owner download it or set it as their avatar.
 * initViewAndEvent reads the extras and calls setUserId first, so that isMine is known before
 * setupBottomInfo builds every view from the entity and wires the buttons. Setting the avatar goes
 * through NftPreViewModel. On success the account brief is fetched again and pushed into IMHelper,
 * DcAccountManager and EventBus before the bottom avatar is redrawn.
 */
package cool.dingstock.mine.ui.nft

import android.Manifest
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.permission.PermissionRequester
import config.ConfigManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.avatar.DcAvatarInfo
import cool.dingstock.appbase.entity.bean.circle.DataCollectionEntity
import cool.dalrora.appbase.entity.event.update.EventUpdateAvatar
import cool.dingstock.appbase.entity.event.user.UserEvent
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.isPagFile
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.lib_base.util.BitmapFileUtils
import cool.dingstock.lib_base.util.LogUtil
import cool.dalrora.loadUrl
import cool.dingstock.mine.databinding.ActivityNftPreBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import org.greenrobot.eventbus.EventBus
import org.libpag.PAGView

/**
 * Opened by router path; expects the extras "userId" (String) and "nftAvatarPre" (a Parcelable
 * DataCollectionEntity).
 */
@RouterUri(
    path = ["/nft/pre"],
    scheme = "https",
    host = "app.shop.example",
)
class NftPreActivity : VMBindingActivity<NftPreViewModel, ActivityNftPreBinding>() {


    /**
     * Written only through setUserId, which sets isMine in the same call so the two never
     * disagree.
     */
    var userId: String? = ""
        private set

    //自己的NFT
    var isMine: Boolean = false
        private set

    var pagAlpha: Float = 0f

    //nft头像信息
    var nftInfo: DataCollectionEntity? = null

    override fun moduleTag(): String {
        return "MINE"
    }
    /**
     * Makes the status bar translucent with light content, and lays the content out under it.
     */
    override fun setSystemStatusBar() {
        super.setSystemStatusBar()
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setLightStatusBar(this)
        StatusBarUtils.setImmersiveLayout(this)
    }

    /**
     * Left empty and without a super call, so the base class's navigation bar setup does not run
     * here.
     */
    override fun setSystemNavigationBar() {

    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {

        val extras = this.intent.extras
        if (extras != null) {
            // Must run before setupBottomInfo, because that method reads isMine to decide whether
            // download and the bottom layer are shown.
            this.setUserId(extras.getString("userId"))
            nftInfo = extras.getParcelable("nftAvatarPre")
        }

        // Without the "nftAvatarPre" extra nothing is set up, so even the close button gets no
        // listener.
        nftInfo?.let { setupBottomInfo(it) }

    }

    override fun initListeners() {

    }

    fun setupOwnerInfo() {
        // The pendant URL comes from remote config; any null along that chain leaves the avatar
        // without a pendant.
        viewBinding.bottomAvatar.setupAvatar(
            DcAvatarInfo(
                avatarUrl = this.nftInfo?.imageUrl,
                avatarPendantUrl = ConfigManager.getInstance()?.configData?.nftConfig?.nftAvatarPendantUrl
            )
        )
        // Name and number are joined with one space, e.g. name "Ape" and number "#12" show as "Ape
        // #12".
        viewBinding.tvNftName.text = "${nftInfo?.name} ${nftInfo?.number}"
    }

    fun setupBottomInfo(entity : DataCollectionEntity) {

        setupOwnerInfo()

        viewBinding.imgCloseButton.setOnClickListener {
            finish()
        }

        if (isMine) {
            viewBinding.imgDownload.setInvisibleIf()
        } else {
            viewBinding.imgDownload.hide()
        }


        // The listener is set whatever isMine is, and it does nothing when the entity has no
        // imageUrl.
        viewBinding.imgDownload.setOnClickListener {
            nftInfo?.imageUrl?.let {
                downPicture(it)
            }
        }

        // The branch is chosen by which URLs are PAG files. For cycle "a.pag" with show "b.pag",
        // the show animation plays once and then hands over to the cycle view. For "a.pag" with
        // "b.jpg", only the cycle plays. For "x.png" with no PAG file, the static image loads from
        // the cycle URL.
        if (entity.imageCycleUrl.isPagFile() && entity.imageShowUrl.isPagFile()) {
            viewBinding.pagCyrcle.setGoneIf(false)
            viewBinding.pagStart.setGoneIf(false)
            viewBinding.ivNftPre.hide()
            // Loading waits until the activity is at least STARTED; the !! relies on isPagFile
            // having accepted these URLs.
            lifecycleScope.launchWhenStarted {
                viewBinding.pagCyrcle.loadUrl(entity.imageCycleUrl!!, loop = 0)
                viewBinding.pagStart.loadUrl(entity.imageShowUrl!!, loop = 1, listener = object : PAGView.PAGViewListener {
                    override fun onAnimationUpdate(pagView: PAGView?) {
                        LogUtil.d("${viewBinding.pagStart.progress}")

                        // The progress threshold works as progress > 0.999, e.g. 0.9995 triggers
                        // the swap: the intro is faded out and stopped, and the cycle view is
                        // shown and started.
                        if (1 - viewBinding.pagStart.progress < 0.001) {
                            // MainScope dispatches on the main thread, so the view changes run
                            // there whichever thread reports the update.
                            MainScope().launch {
                                pagView?.apply {
                                    alpha = 0f
                                    stop()
                                }
                                viewBinding.pagCyrcle.alpha = 1f
                                viewBinding.pagCyrcle.play()

                            }

                        }
                    }

                    override fun onAnimationCancel(pagView: PAGView?) {
                    }

                    override fun onAnimationEnd(pagView: PAGView?) {
                    }

                    override fun onAnimationRepeat(pagView: PAGView?) {
                    }

                    override fun onAnimationStart(pagView: PAGView?) {
                        viewBinding.pagStart.setInvisibleIf()
                    }
                })

                viewBinding.pagStart.play()
            }
        } else if (entity.imageCycleUrl.isPagFile() && !entity.imageShowUrl.isPagFile()) {
            viewBinding.pagCyrcle.setGoneIf(false)
            viewBinding.pagStart.hide()
            viewBinding.ivNftPre.hide()
            lifecycleScope.launchWhenStarted {
                viewBinding.pagCyrcle.loadUrl(entity.imageCycleUrl!!, loop = 0)
                viewBinding.pagCyrcle.play()
            }
        } else if (!entity.imageCycleUrl.isPagFile() && entity.imageShowUrl.isPagFile()) {
            viewBinding.pagCyrcle.hide()
            viewBinding.pagStart.setGoneIf(false)
            viewBinding.ivNftPre.hide()
            lifecycleScope.launchWhenStarted {
                // With only a show PAG, it is loaded with repeatCount 0 like the cycle file,
                // instead of the one-shot 1 used in the first branch.
                viewBinding.pagStart.loadUrl(entity.imageShowUrl!!, loop = 0)
                viewBinding.pagStart.play()
            }
        } else if (entity.imageCycleUrl != null && entity.imageCycleUrl.isNullOrEmpty().not()) {
            viewBinding.pagCyrcle.hide()
            viewBinding.pagStart.hide()
            viewBinding.ivNftPre.setGoneIf(false)
            viewBinding.ivNftPre.loadWithPlaceholder(entity.imageCycleUrl)

        } else if (entity.imageShowUrl != null && entity.imageShowUrl.isNullOrEmpty().not()) {
            viewBinding.pagCyrcle.hide()
            viewBinding.pagStart.hide()
            viewBinding.ivNftPre.setGoneIf(false)
            viewBinding.ivNftPre.loadWithPlaceholder(entity.imageShowUrl)
        } else {
            // This fallback handles the case where both URLs are null or empty. It loads imageUrl
            // without changing the visibility of any view.
            viewBinding.ivNftPre.loadWithPlaceholder(entity.imageUrl)
        }

        if (isMine) {
            viewBinding.bottomLayer.setInvisibleIf()
            val user = DcAccountManager.getCurrentUser()
            // The label reflects whether the logged-in user's nftAvatarId already equals this
            // NFT's id.
            if (user?.nftAvatarId == nftInfo?.id) {
                viewBinding.tvSetupAvatarOther.text = "已设置为头像"
                viewBinding.tvSetupAvatarOther.isEnabled = false
            } else {
                viewBinding.tvSetupAvatarOther.text = "设置为头像"
                viewBinding.tvSetupAvatarOther.isEnabled = true
            }
        } else {
            viewBinding.bottomLayer.hide()
        }

        viewBinding.tvSetupAvatarOther.setOnClickListener {

            lifecycleScope.launchWhenStarted {
                // Errors from setNftAvatar are handled by catch, so a failure shows a toast and
                // fetches nothing. On success, map updates the button and then yields the result
                // of fetchAccountBrief for collect.
                viewModel.setNftAvatar(entity).catch { showToastShort("设置头像失败") }.map {
                    showToastShort("设置头像成功")
                    viewBinding.tvSetupAvatarOther.isEnabled = false
                    viewBinding.tvSetupAvatarOther.text = "已设置为头像"
                    viewModel.fetchAccountBrief(userId!!)
                }.collect {
                    // A missing userInfo ends the flow quietly. Otherwise the block flags and IM
                    // identity are pushed to IMHelper, and the user is synced into
                    // DcAccountManager.
                    val userInfoRes = it.res?.userInfo
                    userInfoRes?.let { userInfo ->
                        DcAccountManager.also { accountManager ->
                            IMHelper.setBlock(userInfo.isBlock)
                            IMHelper.setBeBlocked(userInfo.isBeBlocked)
                            IMHelper
                                .setImUser(userInfo.objectId, userInfo.nickName, userInfo.avatarUrl)
                            accountManager.syncCircleUser(userInfo)

                            // The current user is read only after syncCircleUser. If it has no
                            // avatarInfo, no event is posted and the bottom avatar is left
                            // unchanged.
                            accountManager.getCurrentUser()?.avatarInfo?.let { avatarInfo ->
                                EventBus.getDefault().post(UserEvent.AsyncUserAvatar)
                                EventBus.getDefault().post(
                                    EventUpdateAvatar(accountManager.getCurrentUser()!!.id, userInfo.avatarUrl, avatarInfo)
                                )
                                viewBinding.bottomAvatar.setupAvatar(
                                    avatarInfo
                                )
                            }
                        }
                    }

                }
            }
        }

    }


    fun downPicture(url: String) {
        // Asks for WRITE_EXTERNAL_STORAGE. If any permission is denied, nothing is saved and no
        // message is shown.
        PermissionRequester.with(this)
            .permissions(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            .request { allGranted, _, _ ->

                if (allGranted) {
                    lifecycleScope.launchWhenStarted {
                        // The download and file write run on the IO dispatcher. The toast comes
                        // afterwards, back in the lifecycle scope.
                        withContext(Dispatchers.IO) {
                            BitmapFileUtils.saveImageFromUrl(url)
                        }
                        showToastShort("保存成功")
                    }
                }

            }

    }


    fun setUserId(userId: String?) {

        // A null or empty id always means not mine. Otherwise it must equal the logged-in user's
        // id, e.g. "42" is mine only when the current user's id is "42", and never when no one is
        // logged in.
        val flag = if (userId.isNullOrEmpty()) {
            false
        } else {
            DcAccountManager.getCurrentUser()?.id == userId
        }

        this.isMine = flag
        this.userId = userId
    }

}
