/*
 * A bottom sheet dialog that can show or hide the soft keyboard for whichever view in its window
 * has focus, and that hides the keyboard before dismissing. Both helpers do nothing when there is
 * no input method service or no focused view.
 */
package cool.dingstock.appbase.widget

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.StyleRes

import com.google.android.material.bottomsheet.BottomSheetDialog

class KeyBoardBottomSheetDialog : BottomSheetDialog {
    constructor(context: Context) : super(context)

    constructor(context: Context, @StyleRes theme: Int) : super(context, theme)

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener)
            : super(context, cancelable, cancelListener)

    fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
            window?.currentFocus?.let {
                hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * The focused view is read now, and the show request is posted on that view's queue to run 150
     * ms later.
     */
    fun showKeyboardDelayed() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
            window?.currentFocus?.run {
                this.postDelayed({ showKeyboard(it, this) }, 150)
            }
        }
    }

    override fun dismiss() {
        // Hiding runs before super.dismiss, while the window and its focused view are still there
        // to supply the window token.
        hideKeyboard()
        super.dismiss()
    }

    private fun showKeyboard(imm: InputMethodManager, view: View) {
        imm.showSoftInput(view, 0)
    }
}
