/*
 * A user's avatar, large (route /avatar/pre with "userId"; the signed-in user when absent), with
 * its pendant. On the user's own avatar the panel changes the avatar (a picked, square-cropped
 * picture is uploaded through AvatarPreviewViewModel), opens the pendant page (/mine/modifyPendant)
 * or the collection avatar dialog; on another user's it names their pendant and opens the pendant
 * page to get one.
 */
package cool.dingstock.mine.ui.avater

import router.RouterHost
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cool.dalrora.appbase.entity.bean.avatar.DcAvatarInfo
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailUserBean
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.imagepicker.custom.AvatarPicker
import cool.dingstock.mine.databinding.LayoutAvatarPreBinding
import java.io.File
import kotlinx.coroutines.launch
import router.RouteBuilder

/**
 * Screen state is only userId, fixed in initViewAndEvent; every later decision (which panel, whose
 * data loadUser fetches) reads it, so it must be set before the first loadUser.
 */
class AvatarPreviewActivity : VMBindingActivity<AvatarPreviewViewModel, LayoutAvatarPreBinding>() {

    companion object {
        /**
         * Both the own-avatar pendant button and the other-user button open this same pendant
         * page, always the signed-in user's pendant list.
         */
        const val MODIFY_PENDANT = RouterHost.BASE_URI + "/mine/modifyPendant"
    }

    /**
     * Stays empty when no id was passed and nobody is signed in; loadUser then asks for an empty
     * id.
     */
    private var userId = ""

    override fun moduleTag(): String = "MINE"

    /**
     * When nobody is signed in the right side is null, which never equals a String, so the screen
     * treats the avatar as another user's.
     */
    private fun isMine() = userId == DcAccountManager.getCurrentUser()?.id

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Precedence is intent extra, then the deep-link query parameter, then the signed-in user;
        // an empty id counts as absent, so "?userId=" shows one's own avatar.
        userId = (intent.getStringExtra("userId") ?: intent.data?.getQueryParameter("userId"))
            ?.takeIf { it.isNotEmpty() } ?: DcAccountManager.getCurrentUser()?.id ?: ""
        viewBinding.layoutPannelSelf.setGoneIf(!isMine())
        viewBinding.layoutPannelOther.setGoneIf(isMine())
        // The download button is hidden in every case.
        viewBinding.imgDownload.setGoneIf(true)
        // Fires after an upload started in selectPic succeeds; it closes the loading dialog
        // selectPic opened and shows the new picture without waiting for a reload.
        viewModel.avatarUrlLiveData.observe(this) {
            hideLoadingDialog()
            viewBinding.avatarIv.setAvatarUrl(it)
            showToastShort("头像已更新")
        }
        // Upload failures end the same dialog, so it never stays up after an error.
        viewModel.errorLiveData.observe(this) {
            hideLoadingDialog()
            showToastShort(it)
        }
        loadUser()
    }

    /**
     * Coming back from the pendant page or the collection flow refetches, so a newly worn pendant
     * shows without reopening the screen.
     */
    override fun onRestart() {
        super.onRestart()
        loadUser()
    }

    override fun initListeners() {
        viewBinding.imgCloseButton.setOnClickListener { finish() }
        viewBinding.tvUpdateAvatarSelf.setOnClickListener { selectPic() }
        viewBinding.tvUpdateAvatarPendantSelf.setOnClickListener { RouteBuilder(this, MODIFY_PENDANT).start() }
        viewBinding.tvSetupCollectionAvatarSelf.setOnClickListener {
            SetupNftAvatarDialog().show(supportFragmentManager, SetupNftAvatarDialog.TAG)
        }
        viewBinding.tvSetupAvatarOther.setOnClickListener {
            // The route starts only when requireLogin returns true; otherwise nothing is opened
            // here.
            if (DcAccountManager.requireLogin(this)) RouteBuilder(this, MODIFY_PENDANT).start()
        }
    }

    private fun loadUser() {
        lifecycleScope.launch {
            // A thrown failure is only toasted and the coroutine ends, leaving whatever the avatar
            // views last showed.
            val result = try {
                viewModel.fetchAccountBrief(userId)
            } catch (e: Exception) {
                showToastShort(e.message)
                return@launch
            }
            // A server-side error is toasted the same way; neither case hides or resets the
            // panels.
            if (result.err) {
                showToastShort(result.msg)
                return@launch
            }
            // A successful answer without user info changes nothing and shows no message.
            val user = result.res?.userInfo ?: return@launch
            // Server-supplied avatar info wins; only when it is absent is one assembled from the
            // user's separate avatar fields.
            val info = user.avatarInfo ?: avatarInfoOf(user)
            viewBinding.avatarIv.setupAvatar(info)
            viewBinding.avatarInfoView.setupAvatar(info, false)
            viewBinding.tvNftAvatarTitle.text = user.nickName
            // Null and empty pendant ids both read as no pendant worn.
            viewBinding.tvPendentInfoOther.text =
                if (user.avatarPendantId.isNullOrEmpty()) "未佩戴挂件" else "已佩戴挂件"
        }
    }

    /**
     * Argument order matters: NFT id, NFT url, plain avatar url, pendant image url, then the slot
     * ModifyPendantActivity fills with the pendant's name (null here), then pendant id.
     */
    private fun avatarInfoOf(user: CircleDynamicDetailUserBean) = DcAvatarInfo(
        user.nftAvatarId, user.nftAvatarUrl, user.avatarUrl, user.avatarPendantUrl, null, user.avatarPendantId
    )

    /** Picks one non-GIF picture, from the gallery or the camera, cropped square; it is uploaded. */
    private fun selectPic() {
        AvatarPicker.pick(this) {
            // A cancelled pick delivers an empty list, so no loading dialog is shown and nothing
            // is uploaded.
            if (it.isEmpty()) return@pick
            showLoadingDialog()
            // Only the first result's cropped path is used; the compressed copy always goes to the
            // same cache path, so each upload reuses that file.
            viewModel.uploadAvatarFromPath(it[0].cropUrl, File(cacheDir, "avatar_compressed").absolutePath)
        }
    }
}
