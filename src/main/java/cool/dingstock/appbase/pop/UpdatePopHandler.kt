/*
 * Acts as a pop-up step that always asks to show the update prompt. It routes to the update screen
 * with the config's update entry in a bundle, and calls onComplete from an onDestroy observer
 * registered on the lifecycle of the UpdateVerDialogActivity that the route starts.
 */
package cool.dingstock.appbase.pop

import android.app.Activity
import android.app.Application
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
		val app = context.applicationContext as Application
		app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
			override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
				if (activity !is UpdateVerDialogActivity) return
				app.unregisterActivityLifecycleCallbacks(this)
				activity.lifecycle.addObserver(observer)
			}
			override fun onActivityStarted(activity: Activity) {}
			override fun onActivityResumed(activity: Activity) {}
			override fun onActivityPaused(activity: Activity) {}
			override fun onActivityStopped(activity: Activity) {}
			override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
			override fun onActivityDestroyed(activity: Activity) {}
		})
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
