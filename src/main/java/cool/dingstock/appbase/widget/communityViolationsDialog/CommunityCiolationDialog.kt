/*
 * Shows a centered dialog at full width and content height, taken from a view binding, that closes
 * when its confirm text is tapped.
 */
package cool.dingstock.appbase.widget.communityViolationsDialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.R
import cool.dingstock.appbase.databinding.CommunityViolationsDialogLayoutBinding
import cool.dingstock.appbase.ext.InflateBindingDelegate

class CommunityCiolationDialog(context: Context) : Dialog(context, R.style.CommonDialog) {

    private val vbDelegate = InflateBindingDelegate(CommunityViolationsDialogLayoutBinding::class.java, LayoutInflater.from(context), null, false)

    val vb by vbDelegate

    init {
        setContentView(vb.root)
        window?.attributes?.gravity = Gravity.CENTER
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Writes the edited attributes back so the window applies them. When window is null, all
        // these steps are skipped.
        window?.setAttributes(window?.attributes)

        vb.confirmTv.setOnClickListener {
            dismiss()
        }

    }

}
