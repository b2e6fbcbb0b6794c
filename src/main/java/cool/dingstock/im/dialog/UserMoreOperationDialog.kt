/*
 * Bottom-anchored, full-width dialog offering three user actions, each wired to a callback
 * supplied by the caller. In init the window is made untitled, transparent and animated. The
 * layout is inflated lazily on first use of binding. show() then sets the shield label, window
 * size and gravity. Every action dismisses the dialog before running its callback.
 */
package cool.dingstock.im.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import cool.dingstock.im.R
import cool.dingstock.im.databinding.DialogUserMoreOperationBinding

import kotlin.LazyThreadSafetyMode

class UserMoreOperationDialog(
    context: Context,
    private val shield: Boolean = false,
    private val checkUser: () -> Unit,
    private val shieldUser: (Boolean) -> Unit,
    private val reportUser: () -> Unit
) : Dialog(context) {

    /**
     * First access inflates the layout and installs it as the content view; onCreate triggers that
     * access.
     */
    private val binding: DialogUserMoreOperationBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        DialogUserMoreOperationBinding.inflate(layoutInflater, null, false).apply {
            setContentView(root)
        }
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setWindowAnimations(R.style.dc_bottomSheet_animation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.checkUserText.setOnClickListener {
            dismiss()
            checkUser()
        }

        binding.shieldUserText.setOnClickListener {
            dismiss()
            // Passes the shield state given at construction, so the callback can decide whether to
            // shield or unshield.
            shieldUser(shield)
        }

        binding.reportUserText.setOnClickListener {
            dismiss()
            reportUser()
        }
    }

    override fun show() {
        super.show()
        binding.shieldUserText.text = if (shield) "取消屏蔽" else "屏蔽该用户"
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.setGravity(Gravity.BOTTOM)
    }
}
