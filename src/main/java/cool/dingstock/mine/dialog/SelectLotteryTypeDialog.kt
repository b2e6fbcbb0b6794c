/*
 * Bottom sheet dialog that offers three lottery-record filters; a tap closes it and reports the
 * matching LotteryNoteState to onSelect. The window is styled in the constructor, the content view
 * is set only when onCreate first touches binding, and full-width bottom placement is reapplied on
 * every show().
 */
package cool.dingstock.mine.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import cool.dingstock.mine.R
import cool.dingstock.mine.databinding.SelectLotteryTypeDialogBinding
import cool.dingstock.mine.enums.LotteryNoteState

class SelectLotteryTypeDialog constructor(
    context: Context,
    private val onDismiss: () -> Unit,
    private val onSelect: (LotteryNoteState) -> Unit
) : Dialog(context) {

    // Inflated on first access and set as the dialog's content view
    private val binding: SelectLotteryTypeDialogBinding by lazy(LazyThreadSafetyMode.NONE) {
        SelectLotteryTypeDialogBinding.inflate(layoutInflater, null, false).also {
            setContentView(it.root)
        }
    }


    init {
        // This must run before any setContentView, which is why binding stays lazy until onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setWindowAnimations(R.style.dc_bottomSheet_animation) //添加动画


    }


    //监听器
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each choice dismisses first, so onDismiss fires for selections as well as for back or
        // outside dismissals.
        binding.allTv.setOnClickListener {
            dismiss()
            onSelect.invoke(LotteryNoteState.ALL)
        }
        binding.failedTv.setOnClickListener {
            dismiss()
            onSelect.invoke(LotteryNoteState.NOT_GET)
        }
        binding.successTv.setOnClickListener {
            dismiss()
            onSelect.invoke(LotteryNoteState.GET)
        }
        setOnDismissListener { onDismiss.invoke() }
    }

    override fun show() {
        super.show()
        // Attributes are edited after super.show() so they apply to the live window, and they are
        // reapplied on every show.
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT //设置宽度充满全屏
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT //设置高度自适应内容
        window?.setAttributes(attributes)
        window?.setGravity(Gravity.BOTTOM) //设置从底部弹起
    }
}
