/*
 * Bottom sheet dialog for acting on another user: shield or unshield, unfollow, or cancel. Callers
 * set userId, isShielded, showCancelFollow and shieldListener before the first show(), because
 * onCreate reads them once to label and wire the buttons. Each action forwards the current values
 * to ShieldListener and closes the dialog. Without a listener the actions do nothing and the
 * dialog stays open.
 */
package cool.dingstock.mine.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.mine.R

class ShieldUserDialog(context: Context) : Dialog(context) {
    var shieldTextView: TextView
    var cancelTextView: TextView
    var cancelFollowTextView: TextView
    var rootView: View
    var showCancelFollow = true
    var isShielded: Boolean = false
    var userId: String
    /**
     * This listener is optional. The click handlers check isInitialized, so leaving it unset
     * disables the shield and unfollow buttons rather than crashing.
     */
    lateinit var shieldListener: ShieldListener

    init {
        rootView = View.inflate(context, R.layout.dialog_shield_user, null)
        shieldTextView = rootView.findViewById(R.id.tv_shield)
        cancelTextView = rootView.findViewById(R.id.cancel)
        cancelFollowTextView = rootView.findViewById(R.id.tv_cancel_follow)

        userId = ""
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setWindowAnimations(R.style.dc_bottomSheet_animation) //添加动画
        // requestWindowFeature above must come before this call; the match-parent height is
        // replaced by wrap content in show().
        setContentView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

    }


    //监听器
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!showCancelFollow) {
            cancelFollowTextView.setGoneIf()
        }

        cancelFollowTextView.setOnClickListener {
            if (::shieldListener.isInitialized) {
                shieldListener.onCancelFollow(userId)
                dismiss()
            }
        }

        cancelTextView.setOnClickListener {
            dismiss()
        }
        shieldTextView.text = if (isShielded) "取消屏蔽" else "屏蔽用户"
        shieldTextView.setOnClickListener {
            if (::shieldListener.isInitialized) {
                // Passes the state from before the tap, so true means the user asks to unshield.
                // isShielded itself is not changed here.
                shieldListener.onShield(userId, isShielded)
                dismiss()
            }
        }

    }

    override fun show() {
        super.show()
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT //设置宽度充满全屏
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT //设置高度自适应内容
        window?.setAttributes(attributes)
        window?.setGravity(Gravity.BOTTOM) //设置从底部弹起
    }
}
