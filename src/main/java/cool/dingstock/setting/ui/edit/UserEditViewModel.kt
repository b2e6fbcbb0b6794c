/*
 * Profile editing of the signed-in user: loads nickname, bio and avatar, checks a new nickname
 * with the server, uploads a new avatar and saves changed fields. Results reach the screen
 * through the LiveData its functions return.
 */
package cool.dingstock.setting.ui.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.setting.dagger.SettingApiHelper
import io.reactivex.rxjava3.core.Flowable
import java.io.File
import javax.inject.Inject

class UserEditViewModel : BaseViewModel() {

    /** What the editor shows of the user. */
    data class UserEditInfo(val nickname: String?, val bio: String?, val avatarUrl: String?)

    /** The answer to a nickname check: msg is nicknameValidMsg() when the name may be used. */
    data class NicknameCheck(val nickName: String, val msg: String?)

    @Inject
    lateinit var accountApi: AccountApi

    @Inject
    lateinit var commonApi: CommonApi

    private val error = MutableLiveData<String>()
    private val userInfo = MutableLiveData<UserEditInfo>()
    private val message = MutableLiveData<String>()
    private val avatar = MutableLiveData<File>()
    private val updateSuccess = MutableLiveData<Boolean>()
    private val nicknameCheck = MutableLiveData<NicknameCheck?>()

    init {
        SettingApiHelper.component.inject(this)
    }

    fun errorLiveData(): LiveData<String> = error
    fun userInfoLiveData(): LiveData<UserEditInfo> = userInfo
    fun messageLiveData(): LiveData<String> = message
    fun avatarLiveData(): LiveData<File> = avatar
    fun updateSuccessLiveData(): LiveData<Boolean> = updateSuccess
    fun nicknameCheckLiveData(): LiveData<NicknameCheck?> = nicknameCheck

    fun nicknameValidMsg(): String = VALID

    fun loadUserInfo() {
        addDisposable(accountApi.userProfile().subscribe({
            val res = it.res
            if (it.err || res == null) {
                error.postValue(it.msg)
            } else {
                userInfo.postValue(UserEditInfo(res.nickName, res.desc, res.avatarUrl))
            }
        }, { error.postValue(it.message) }))
    }

    fun checkNickname(nickName: String) {
        addDisposable(accountApi.checkNickname(nickName).subscribe({
            nicknameCheck.postValue(NicknameCheck(nickName, if (it.err) it.msg else VALID))
        }, { nicknameCheck.postValue(NicknameCheck(nickName, it.message)) }))
    }

    /** Saves the fields that changed (null: unchanged); both unchanged still counts as saved. */
    fun updateUserInfo(nickName: String?, bio: String?) {
        val fields = ArrayList<Pair<String, String>>()
        nickName?.let { fields.add("nickName" to it) }
        bio?.let { fields.add("desc" to it) }
        addDisposable(Flowable.fromIterable(fields)
            .concatMap { accountApi.updateField(it.first, it.second) }
            .toList()
            .subscribe({ results ->
                val failed = results.firstOrNull { it.err }
                if (failed != null) {
                    message.postValue(failed.msg)
                } else {
                    results.lastOrNull()?.res?.let { DcAccountManager.updateUserInfo(it) }
                    updateSuccess.postValue(true)
                }
            }, { message.postValue(it.message) }))
    }

    /** Uploads the picked image (path) and makes it the avatar; uri is the image's content address. */
    fun uploadAvatar(path: String, uri: String) {
        val file = File(path)
        addDisposable(commonApi.uploadFiles("avatar", arrayListOf(file))
            .concatMap { urls -> accountApi.updateField("avatarUrl", urls.firstOrNull()) }
            .subscribe({
                val user = it.res
                if (it.err || user == null) {
                    message.postValue(it.msg)
                } else {
                    DcAccountManager.updateUserInfo(user)
                    avatar.postValue(file)
                }
            }, { message.postValue(it.message) }))
    }

    companion object {
        private const val VALID = "ok"
    }
}
