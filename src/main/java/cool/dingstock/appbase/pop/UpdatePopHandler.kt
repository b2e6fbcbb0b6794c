/*
 * Acts as a pop-up step that always asks to show the update prompt. It routes to the update screen
 * with the config's update entry in a bundle, and calls onComplete from an onDestroy observer
 * registered on the lifecycle of the UpdateVerDialogActivity that the route starts.
 */
package cool.dingstock.appbase.pop

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import router.RouteBuilder
import cool.dingstock.appbase.constant.CommonConstant
import cool.dingstock.appbase.entity.bean.config.ConfigData
import cool.dingstock.appbase.widget.dialog.UpdateVerDialogActivity

class UpdatePopHandler(context: Context, val configData: ConfigData): BasePopHandler(context) {

	override fun showDialog(onComplete: () -> Unit) {
		val observer = object : DefaultLifecycleObserver {
					override fun onDestroy(owner: LifecycleOwner) {
						super.onDestroy(owner)
						onComplete()
					}
				}
		// the observer goes on the prompt that the route below really starts
		whenCreated(UpdateVerDialogActivity::class.java) { it.lifecycle.addObserver(observer) }
		val bundle = Bundle()
		bundle.putParcelable("updateVerEntity", configData.updateConfig)
		RouteBuilder(context, CommonConstant.Uri.UPDATE)
				.withBundle(bundle)
				.start()
	}

	/**
	 * Always true, so this step is never skipped when the pop-up queue asks.
	 */
	override fun needShow(): Boolean {
		return true
	}
}
