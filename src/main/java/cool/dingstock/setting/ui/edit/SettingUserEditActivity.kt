/*
 * Lets a signed-in user edit their own profile: avatar, nickname and bio, with the phone number
 * shown read-only. On start the activity checks login and shows a loading view, then asks the view
 * model to load the profile. View model LiveData streams drive all later UI changes. The loaded
 * values are kept as the baseline for the save button, which sends only fields that differ from
 * it. Nickname edits pass through a dialog and a server-side check before reaching the text field.
 * Avatar changes pick and crop an image, then upload it at once, apart from the save button.
 */
package cool.dingstock.setting.ui.edit

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import appcontext.AppContextHolder
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.constant.SettingConstant
import cool.dalrora.appbase.entity.event.update.EventUserDataChange
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.getCompatColor
import cool.dingstock.appbase.ext.getCompatDrawable
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.net.api.account.AccountHelper
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.widget.common_edit_dialog.CommonEditInputDialog
import cool.dingstock.ext.requestCameraAndStoragePermission
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.imagepicker.custom.AvatarPicker
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.uicommon.setting.R
import cool.dingstock.uicommon.setting.databinding.SettingActivityUserEditLayoutBinding
import imageloader.ImageLoader2
import java.io.File
import kotlin.math.ceil
import org.greenrobot.eventbus.EventBus

@RouterUri(
    path = ["/setting/userEdit"],
    scheme = "https",
    host = "app.shop.example"
)
/**
 * The view model and view binding are supplied by VMBindingActivity through its two type
 * parameters.
 */
class SettingUserEditActivity :
    VMBindingActivity<UserEditViewModel, SettingActivityUserEditLayoutBinding>() {
    /**
     * These hold the profile as last loaded by userInfoLiveData, and the save handler compares
     * against them. They stay null until that load arrives.
     */
    private var originalNickname: String? = null
    private var originalBio: String? = null
    private var originalAvatarUrl: String? = null
    override fun moduleTag(): String = "SETTING"

    /**
     * The save button is added before the login check, so it exists even on the path that finishes
     * right away.
     */
    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        val loginUser = AccountHelper.getInstance().loginUser
        addSaveButton()
        if (loginUser == null) {
            showToastShort(R.string.common_user_not_login)
            finish()
            return
        }
        // The loading view shows before observers are attached and the load is started, so either
        // the user info observer or the error observer hides it.
        showLoadingView()
        observeViewModel()
        // The phone number comes from DcAccountManager rather than AccountHelper; a null user or
        // number shows an empty string.
        viewBinding.userPhoneTv.text =
            DcAccountManager.getCurrentUser()?.mobile ?: ""
        viewModel.loadUserInfo()
    }

    private fun addSaveButton() {
        val rightView = TextView(this)
        rightView.setText(R.string.setting_user_save)
        rightView.setTextColor(getCompatColor(this, R.color.white))
        rightView.background = getCompatDrawable(this, R.drawable.common_black1_bg_c)
        rightView.layoutParams = ViewGroup.LayoutParams(dpToPx(53).toInt(), dpToPx(26).toInt())
        rightView.gravity = Gravity.CENTER
        viewBinding.titleBar.setRightView(rightView)
    }

    private fun observeViewModel() {
        // A load or request failure replaces the content with the error view.
        viewModel.errorLiveData().observe(this) { errorMsg ->
            hideLoadingView()
            showErrorView(errorMsg)
        }

        // Each delivery resets the baseline that the save button diffs against.
        viewModel.userInfoLiveData().observe(this) {
            originalBio = it.bio
            originalNickname = it.nickname
            originalAvatarUrl = it.avatarUrl
            hideLoadingView()
            loadAvatar(it.avatarUrl)
            showNickname(it.nickname)
            showBio(it.bio)
        }

        viewModel.messageLiveData().observe(this) {
            showToastShort(it)
            hideLoadingDialog()
        }

        // Receives the uploaded image as a local File and shows it directly, so the avatar updates
        // without fetching a URL.
        viewModel.avatarLiveData().observe(this) { avatarFile ->
            hideLoadingDialog()
            showSuccessDialog("更新成功")
            loadAvatarFile(avatarFile)
        }

        // After a save, listeners are told the user data changed, then the screen closes.
        viewModel.updateSuccessLiveData().observe(this) {
            hideLoadingDialog()
            EventBus.getDefault().post(EventUserDataChange(true))
            ToastHelper.getInstance().success(AppContextHolder.getInstance().getContext(), "更新成功")
            finish()
        }

        // Nickname check results are handled only once a nickname dialog has been created.
        viewModel.nicknameCheckLiveData().observe(this) {
            if (nicknameDialog != null) {
                // A message equal to the view model's valid-message marker means the name passed.
                // The name is copied into the page's nickname field, but it is not sent until
                // save.
                if (it?.msg == viewModel.nicknameValidMsg()) {
                    viewBinding.settingUserEditNickTxt.setText(it.nickName)
                    nicknameDialog?.dismiss()
                } else {
                    it?.msg?.let { msg -> nicknameDialog?.showErrorTip(msg) }
                }
            }
        }
    }

    private fun showBio(bio: String?) {
        viewBinding.edtSignature.setText(bio)
    }

    override fun initListeners() {
        viewBinding.layoutAvatar.setOnClickListener {
            requestCameraAndStoragePermission { selectPic() }
        }
        viewBinding.layoutNickname.setOnClickListener {
            showNicknameDialog()
        }
        viewBinding.layoutVerify.setOnClickListener {
            openVerifyPage()
        }
        // Save is refused when the trimmed nickname is blank. The bio has no such check, so an
        // empty bio can be saved.
        viewBinding.titleBar.setRightOnClickListener {
            if (viewBinding.settingUserEditNickTxt.text.toString().trim().isEmpty()) {
                showToastShort("请输入昵称")
                return@setRightOnClickListener
            }
            showLoadingDialog()
            val newNickName = viewBinding.settingUserEditNickTxt.text.toString().trim()
            val newBio = viewBinding.edtSignature.text.toString()
            // An unchanged field is sent as null. For example, keeping the nickname and editing
            // only the bio calls updateUserInfo(null, newBio).
            val nickname = if (newNickName == originalNickname) null else newNickName
            val bio = if (newBio == originalBio) null else newBio
            viewModel.updateUserInfo(nickname, bio)
        }
    }

    /**
     * Set on each showNicknameDialog call and never cleared. The check observer reads it.
     */
    private var nicknameDialog: CommonEditInputDialog? = null

    private fun showNicknameDialog() {
        val now = System.currentTimeMillis()
        val nickLiftBanAt = DcAccountManager.getCurrentUser()?.nicknameLiftBanAt ?: 0L
        var tip = ""
        // A lift-ban time of 0 means no ban. For a time 90,000,000 ms ahead, the result is 90000
        // s, then 25 whole hours, then 25/24.0, and ceil gives 2 days.
        if (nickLiftBanAt != 0L && nickLiftBanAt > now) {
            // whole remaining hours, converted to days and rounded up
            val remainSeconds = (nickLiftBanAt - now) / 1000
            tip = "${ceil(remainSeconds / 60 / 60 / 24.0).toInt()}天后可修改昵称"
        }
        // The lift-ban time is also passed to the dialog itself, and the field is limited to 8
        // characters.
        nicknameDialog = CommonEditInputDialog.Builder(context)
            .setTitle(getString(R.string.setting_user_nick_modify))
            .setHint(getString(R.string.setting_user_nick_modify))
            .setTip(tip)
            .setContent(viewBinding.settingUserEditNickTxt.text.toString())
            .setLiftBanAt(nickLiftBanAt)
            .setMaxLength(8)
            .setDescription(
                "非会员每90天修改一次昵称，酷享会员每60天修改一次昵称"
            ).setConfirmText("确定")
            .setCancelable(false)
            .setOnConfirmClickListener(object : CommonEditInputDialog.OnConfirmClickListener {
                override fun onConfirmClick(edit: EditText, dialog: CommonEditInputDialog) {
                    if (TextUtils.isEmpty(edit.text.toString())) {
                        showToastShort(R.string.setting_user_nick_empty_tip)
                        return
                    }
                    //去掉头部以及尾部所有空格
                    val nickname = edit.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(nickname)) {
                        showToastShort(R.string.setting_user_nick_empty_tip)
                        return
                    }
                    viewModel.checkNickname(nickname)
                }

            }).build()
        nicknameDialog?.show()
    }

    /**
     * The URL is shown only while a user is signed in, with the default avatar as placeholder.
     */
    private fun loadAvatar(url: String?) {
        if (AccountHelper.getInstance().loginUser == null) {
            return
        }
        ImageLoader2.loadUrl(
            url,
            viewBinding.settingUserEditUserIv, this, R.drawable.default_avatar
        )
    }

    private fun loadAvatarFile(file: File) {
        ImageLoader2.loadFile(
            file,
            viewBinding.settingUserEditUserIv,
            this,
            R.drawable.default_avatar
        )
    }

    private fun showNickname(nickname: String?) {
        if (AccountHelper.getInstance().loginUser == null) {
            return
        }
        viewBinding.settingUserEditNickTxt.setText(nickname)
    }

    /**
     * Picks one non-GIF image, from the gallery or the camera, and crops it square. The result
     * goes straight to upload.
     */
    fun selectPic() {
        AvatarPicker.pick(this) { uploadAvatar(it) }
    }

    /**
     * An empty result, such as a cancelled picker, does nothing.
     */
    private fun uploadAvatar(imageList: java.util.ArrayList<ImageItem>) {
        if (imageList.isEmpty()) {
            return
        }
        val item = imageList[0]
        // The cropped file, not the original image, is what gets uploaded.
        val path = item.cropUrl
        showLoadingDialog()
        // The view model gets both the raw path and a content URI. The URI is built through
        // FileProvider with the authority packageName plus ".FileProvider", which must match the
        // provider declared for the app.
        viewModel.uploadAvatar(
            path, FileProvider.getUriForFile(
                context,
                context.packageName + ".FileProvider", File(path)
            ).toString()
        )
    }

    private fun openVerifyPage() {
        DcRouter(SettingConstant.Uri.VERIFY).start()
    }

}
