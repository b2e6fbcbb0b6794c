/*
 * Builds the agreement prompt with two tappable links and shows it in a two-button dialog.
 * showAgreementDialog uses buildAgreementText as the dialog body. Each button first logs its
 * choice to AnalyticsTracker, then passes true (agree) or false (disagree) to the caller's
 * callback. The callback may be null, in which case only the tracking happens. Each link span
 * opens its page through RouteBuilder, using the context it was created with.
 */
package cool.dingstock.appbase.login

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import app.dialog2.CommonDialog
import com.kongzue.dialog.v3.TipDialog
import cool.dingstock.appbase.R
import cool.dingstock.appbase.SpanUtils
import router.RouteBuilder
import analytics.AnalyticsTracker

class AgreementDialogHelper {

    fun buildAgreementText(context: Context, showTitle: Boolean = false, isLogin: Boolean = true): SpannableStringBuilder {
        return SpanUtils()
            .append("查看并同意")
            .append("《示例用户协议》").setClickSpan(UserAgreementSpan(context))
            .setForegroundColor(context.getColor(R.color.color_blue))
            .append("和")
            .append("《隐私政策》").setForegroundColor(context.getColor(R.color.color_blue))
            .setClickSpan(PrivacyPolicySpan(context))
            .append("就可以开始使用")
            .create()
    }

    fun showAgreementDialog(activity: Activity, onClickListener: ((Boolean) -> Unit)?) {
        val specialTextContent = buildAgreementText(activity)
        val dialog = CommonDialog.Builder(activity)
            .withSpecialTextContent(specialTextContent)
            .withConfirmTxt("同意")
            .withCancelTxt("不同意")
            .withCancelClickListener(onDisagreeClick(onClickListener))
            .withConfirmClickListener { view: View ->
                AnalyticsTracker.trackEvent(
                    "Login_AgreementPopup", "button", "同意"
                )
                onClickListener?.invoke(true)
                TipDialog.v()
            }
            .build()
        dialog.show()
    }

    private fun onDisagreeClick(onClickListener: ((Boolean) -> Unit)?): View.OnClickListener {
        return View.OnClickListener { view: View? ->
            AnalyticsTracker.trackEvent(
                "Login_AgreementPopup", "button", "不同意"
            )
            onClickListener?.invoke(false)
            TipDialog.v()
        }
    }

    /**
     * Draws the link text blue with no underline, whatever the base LinkSpan would set, and opens
     * the user agreement page when clicked.
     */
    class UserAgreementSpan constructor(private val context: Context) : SpanUtils.LinkSpan() {
        override fun onClick(widget: View) {
            super.onClick(widget)
            RouteBuilder(context, "https://h5.appvendor.example/account/userAgreement").start()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.color_blue)
        }
    }

    /**
     * Same styling as UserAgreementSpan; a click opens the privacy policy page instead.
     */
    class PrivacyPolicySpan constructor(private val context: Context) : SpanUtils.LinkSpan() {
        override fun onClick(widget: View) {
            super.onClick(widget)
            RouteBuilder(context, "https://h5.appvendor.example/privacyUrl").start()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.color_blue)
        }
    }
}
