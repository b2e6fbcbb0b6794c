/*
 * Runs one step of the popup chain by launching the image dialog activity. needShow always returns
 * true, and showDialog passes its completion callback straight to showActivityDialog.
 */
package cool.dingstock.appbase.pop

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cool.dalrora.appbase.entity.bean.home.HomeConfigEntity
import cool.dingstock.appbase.widget.dialog.CommonImgDialogActivity

class AdAndActivityPopHandler(context: Context, data: HomeConfigEntity?) :
    BasePopHandler(context) {

    var adShown = false

    var dialogShown = false


    override fun showDialog(onComplete: () -> Unit) {
        showActivityDialog {
            onComplete.invoke()
        }
    }

    fun showActivityDialog(onComplete: () -> Unit) {
        whenCreated(CommonImgDialogActivity::class.java) { dialog -> dialog.lifecycle
            .addObserver(object : DefaultLifecycleObserver {
                // When the observed dialog's lifecycle reaches destroy, onComplete runs, which
                // lets the base class move on to the next handler.
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    onComplete.invoke()
                }
            }) }
        // The launch uses the context held by BasePopHandler.
        context.startActivity(Intent(context, CommonImgDialogActivity::class.java))
    }

    override fun needShow(): Boolean {
        return true
    }
}
