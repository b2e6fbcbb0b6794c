/*
 * Bottom sheet that forwards clicks on stopRecordingTv to onStopBtnClickListener, which the host
 * sets; with no listener set, the tap does nothing.
 */
package cool.dingstock.bp.ui.dialog

import android.view.View
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import cool.dingstock.bp.databinding.ScreenRecordDialogLayoutBinding

class ScreenRecordDialog : BaseBottomFullViewBindingFragment<ScreenRecordDialogLayoutBinding>() {

    var onStopBtnClickListener: View.OnClickListener? = null

    override fun initDataEvent() {
        viewBinding.stopRecordingTv.setOnClickListener {
            onStopBtnClickListener?.onClick(it)
        }
    }

}
