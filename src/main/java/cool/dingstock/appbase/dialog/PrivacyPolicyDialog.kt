/*
 * First-start consent dialog: the policy text with four tappable documents (user agreement,
 * privacy policy, personal information list, third-party sharing list), agree and quit. Taps are
 * reported to the PrivacyListener; agree and quit also close the dialog. It cannot be dismissed
 * any other way, and it closes itself when the owner is destroyed.
 */
package cool.dingstock.appbase.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cool.dingstock.appbase.R
import cool.dingstock.appbase.databinding.DialogPrivacyPolicyBinding

/**
 * owner is used only in init, to register the observer that dismisses a showing dialog on
 * ON_DESTROY.
 */
class PrivacyPolicyDialog(context: Context, owner: LifecycleOwner) : Dialog(context, R.style.CommonDialog) {

    interface PrivacyListener {
        fun onAgree()
        fun onReject()
        fun onUserAgreementClick()
        fun onPrivacyClick()
        fun onPersonalInformationClick()
        fun onExternalInformationClick()
    }

    /**
     * Inflated without a parent, so the window sizing in init sets full width and wrapped height
     * instead.
     */
    private val binding = DialogPrivacyPolicyBinding.inflate(LayoutInflater.from(context))
    /**
     * Read at tap time by every link and button, so a listener set after show still gets taps;
     * with none set, agree and quit only dismiss.
     */
    private var listener: PrivacyListener? = null

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvContent.text = buildContent()
        // LinkMovementMethod is what makes ClickableSpan taps fire in a TextView; the transparent
        // highlight hides the default pressed-link background.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = Color.TRANSPARENT
        // dismiss runs before the callback, so the listener sees the dialog already closed.
        binding.tvAgree.setOnClickListener {
            dismiss()
            listener?.onAgree()
        }
        binding.tvQuit.setOnClickListener {
            dismiss()
            listener?.onReject()
        }
        // The isShowing check keeps a destroy from calling dismiss when the dialog was never shown
        // or is already closed.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && isShowing) dismiss()
        })
    }

    fun setPrivacyListener(listener: PrivacyListener?) {
        this.listener = listener
    }

    /**
     * Each span is set as its title is appended, so it covers exactly that 《》 title; the
     * separators between them stay plain text.
     */
    private fun buildContent(): CharSequence {
        val sb = SpannableStringBuilder("请阅读并同意")
        appendLink(sb, "《用户协议》") { listener?.onUserAgreementClick() }
        sb.append("、")
        appendLink(sb, "《隐私政策》") { listener?.onPrivacyClick() }
        sb.append("、")
        appendLink(sb, "《个人信息收集清单》") { listener?.onPersonalInformationClick() }
        sb.append("和")
        appendLink(sb, "《第三方信息共享清单》") { listener?.onExternalInformationClick() }
        sb.append("。同意后开始使用。")
        return sb
    }

    /**
     * start is the builder length before the append, so the span covers only the new text. For
     * example, after the six-character lead-in, 《用户协议》 spans indices 6 to 12.
     */
    private fun appendLink(sb: SpannableStringBuilder, text: String, onClick: () -> Unit) {
        val start = sb.length
        sb.append(text)
        sb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
            // Draws links in one fixed colour without underline; EXCLUSIVE_EXCLUSIVE keeps text
            // appended right after a link out of its span.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#4D7CFE")
                ds.isUnderlineText = false
            }
        }, start, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
