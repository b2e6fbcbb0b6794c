/*
 * Sets up the Umeng one-key phone login page. `reset` first lets the base class clear earlier
 * custom views, then registers an XML overlay, then installs a full `UMAuthUIConfig`. That config
 * covers colors, layout offsets, the privacy links and the privacy alert dialog. The overlay's
 * close, help, captcha and WeChat entries are wired once the SDK creates its view. The captcha and
 * WeChat paths share the global `LoginManager.agreementAccepted` flag: when it is false they show
 * the agreement dialog, store its answer, and then continue to the chosen login.
 */
package cool.dingstock.appbase.login.umeng

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import cool.dingstock.appbase.R
import cool.dingstock.appbase.ext.getColor
import cool.dingstock.appbase.login.LoginManager
import cool.dalrora.appbase.login.OneClickLoginManager
import cool.dingstock.appbase.login.OneLoginManager
import cool.dingstock.appbase.mvp.ActivityStack
import cool.dingstock.appbase.util.setOnShakeProofClickListener

class AppLoginUIConfig(mAuthHelper: UMVerifyHelper) : BaseUIConfig(mAuthHelper) {

    /**
     * Taken once, from the top of `ActivityStack` when this object is built. Every later color,
     * drawable, help-page and captcha call uses this same activity, not whichever one is on top at
     * click time.
     */
    private val activity =
        ActivityStack.getInstance().topActivity

    override fun reset() {
        super.reset()
        // Android O (API 26) gets 3 and every other version gets 7; the chosen value goes to
        // `updateScreenSize`.
        val screenSize = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) 3 else 7
        updateScreenSize(screenSize)
        // Runs after `super.reset()` has removed earlier XML and view registrations, so calling
        // `reset` again replaces the overlay instead of stacking a second copy.
        this.addCustomLayout()
        // Colors are ARGB hex strings parsed by `Color.parseColor`. For example, `"#B3FFFFFF"` is
        // white with alpha 0xB3, which is 179/255 or about 70% opacity, used for the base privacy
        // text.
        authHelper.setAuthUIConfig(
            UMAuthUIConfig.Builder()
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyOne(
                    "《示例用户协议》", "https://h5.app.example/account/userAgreement"
                )//开发者隐私条款1名称和URL(名称，url)
                .setAppPrivacyTwo("《隐私政策》", "https://h5.app.example/privacyUrl")//开发者隐私条款2名称和URL(名称，url)
                .setAppPrivacyColor(
                    Color.parseColor("#B3FFFFFF"), Color.parseColor("#438FFF")
                )
                .setPrivacyTextSizeDp(11)
                .setPrivacyOffsetY_B(40)
                .setStatusBarColor(activity.getColor(R.color.transparent))
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setPageBackgroundDrawable(activity.getDrawable(R.drawable.login_transparent))

                .setNavHidden(false)
                .setNavColor(activity.getColor(R.color.transparent))
                .setNavReturnHidden(true)
                .setNavText("")
                .setLogoImgPath("login_icon")
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoOffsetY(60)

                .setSloganText("为\t\t核\t\t心\t\t潮\t\t流\t\t玩\t\t家\t\t而\t\t生")
                .setSloganTextSizeDp(14)
                .setSloganOffsetY(150)

                .setNumberColor(Color.WHITE)
                .setLightColor(false)
                .setNumFieldOffsetY(380)

                .setSwitchAccHidden(true)
                .setSloganTextColor(activity.getColor(R.color.color_text_white_a70))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnBackgroundDrawable(activity.getDrawable(R.drawable.login_theme_btn_bg))
                .setLogBtnTextColor(Color.parseColor("#21222A"))

                .setLogBtnTextSizeDp(14)
                .setLogBtnWidth(270)
                .setLogBtnHeight(52)
                .setLogBtnOffsetY(450)

                .setCheckedImgPath("login_pri_selected")
                .setUncheckedImgPath("login_pri_unselected")
                .setCheckBoxHeight(14)
                .setCheckBoxWidth(14)
                .setSwitchAccTextSize(14)

                .setWebViewStatusBarColor(activity.getColor(R.color.bg_card_ffffff))
                .setWebNavColor(activity.getColor(R.color.bg_card_ffffff))
                .setWebNavTextColor(activity.getColor(R.color.c25262a))
                .setWebNavTextSizeDp(16)
                .setWebViewStatusBarColor(activity.getColor(R.color.bg_card_ffffff))
                .setNavReturnImgDrawable(activity.getDrawable(R.drawable.icon_back_dark))

                .setLogBtnToastHidden(true)
                .setProtocolAction("")
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertBackgroundColor(Color.parseColor("#ffffff"))
                .setPrivacyAlertOffsetY(300)
                .setPrivacyAlertCornerRadiusArray(intArrayOf(12, 12, 12, 12))
                .setPrivacyAlertContentColor(activity.getColor(R.color.color_blue))
                .setPrivacyAlertContentBaseColor(Color.parseColor("#25262A"))
                .setPrivacyAlertContentTextSize(14)
                .setPrivacyAlertContentHorizontalMargin(20)
                .setPrivacyAlertContentVerticalMargin(16)
                .setPrivacyAlertTitleTextSize(17)
                .setPrivacyAlertTitleColor(Color.parseColor("#25262A"))
                .setPrivacyAlertBtnTextColor(Color.parseColor("#FFFFFF"))
                .setPrivacyAlertBtnTextSize(14)
                .setPrivacyAlertBtnHeight(40)
                .setPrivacyAlertBtnWidth(160)
                .setPrivacyAlertBtnBackgroundImgDrawable(activity.getDrawable(R.drawable.shape_black_4dp))
                .setPrivacyAlertWidth(270)
                .setPrivacyAlertHeight(220)
                .setPrivacyAlertMaskAlpha(0.4f)
                .setProtocolAction("dalrora.login.protocol")
                .setPackageName("cool.dingstock.mobile")
                .create()
        )
    }

    /**
     * Builds an XML overlay for the auth page. The SDK inflates `layout_one_key_login_custom` and
     * hands the result to the delegate, which attaches debounced click listeners to the overlay's
     * controls.
     */
    private fun addCustomLayout() {
        val config = UMAuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.layout_one_key_login_custom, object : UMAbstractPnsViewDelegate() {
                override fun onViewCreated(occupiedView: View?) {
                    // With no view there is nothing to bind, so the overlay is left without click
                    // handling.
                    if (occupiedView == null) return
                    occupiedView.findViewById<View>(R.id.iv_close)
                        .setOnShakeProofClickListener {
                            // Closing goes through `OneClickLoginManager` so the SDK page is
                            // dismissed, rather than finishing an activity directly.
                            OneClickLoginManager.dismissLoginPage()
                        }
                    occupiedView.findViewById<View>(R.id.problem_tv)
                        .setOnShakeProofClickListener {
                            // Uses the activity captured at construction, not `OneLoginManager`'s
                            // current activity.
                            LoginManager.openHelpPage(activity)
                        }
                    occupiedView.findViewById<View>(R.id.layout_captcha)
                        .setOnShakeProofClickListener {
                            // If the agreement was accepted earlier, captcha login starts at once.
                            // Otherwise the dialog is shown on `OneLoginManager`'s current
                            // activity; when that is null, the tap does nothing. The dialog
                            // callback saves its result to the shared flag and then starts the
                            // captcha login. The cast requires the constructor-time activity to be
                            // an `AppCompatActivity`, otherwise it throws `ClassCastException`.
                            if (LoginManager.agreementAccepted) {
                                loginWithCaptcha(activity as AppCompatActivity)
                            } else {
                                OneLoginManager.currentActivity?.let {
                                    LoginManager.showAgreementDialog(it) { authorized ->
                                        LoginManager.agreementAccepted =
                                            authorized
                                        loginWithCaptcha(activity as AppCompatActivity)
                                    }
                                }
                            }
                        }
                    occupiedView.findViewById<View>(R.id.layer_login_wechat)
                        .setOnShakeProofClickListener {
                            // The WeChat path uses the current activity for both the dialog and
                            // the login. When `getCurrentActivity()` returns null, the whole tap
                            // is ignored, even if the agreement was already accepted.
                            OneLoginManager.currentActivity?.let {
                                if (LoginManager.agreementAccepted) {
                                    loginWithWechat(it)
                                } else {
                                    LoginManager.showAgreementDialog(it) { authorized ->
                                        LoginManager.agreementAccepted =
                                            authorized
                                        loginWithWechat(it)
                                    }
                                }
                            }
                        }
                }

            })
            .build()
        // Registering here relies on the removal done in `BaseUIConfig.reset` to keep at most one
        // overlay registered.
        authHelper.addAuthRegisterXmlConfig(config)
    }

    private fun loginWithCaptcha(activity: AppCompatActivity) {
        // Starts mobile login with mode value 2 and an empty result callback, so any outcome is
        // left to `LoginManager`.
        LoginManager.loginWithMobile(activity, 2) { }
    }

    private fun loginWithWechat(activity: Activity) {
        // `wechatLogin` reports an `Intent`. Only a non-null intent leads on to phone login with
        // it; a null one ends the flow with no further action.
        LoginManager.wechatLogin(activity) { intent ->
            if (intent != null) {
                LoginManager.openPhoneLogin(activity, intent)
            }
        }
    }
}
