/*
 * Tracks the one-tap auth activity through lifecycle callbacks and adds custom views to its layout
 * once per instance. onAuthActivityCreated must run before setupCustomInfo, because
 * setupCustomInfo decorates the stored activity rather than its argument. Destroy clears both the
 * stored activity and the done flag, so a new instance gets decorated again. Stop releases
 * LoginAssistant's login flag. Every callback ignores activities of any other class.
 */
package cool.dingstock.appbase.login

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import cool.dingstock.appbase.R
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.PhysicsLayout
import cool.dingstock.lib_base.util.SizeUtils

@SuppressLint("StaticFieldLeak")
object OneLoginManager {
    /**
     * Held in a static object, so it keeps the auth activity reachable until destroy or
     * clearActivity sets it to null.
     */
    var currentActivity: Activity? = null
        private set
    /**
     * Guards setupCustomInfo so the views are added only once; it is set only after every view has
     * been added.
     */
    private var overlayAdded = false
    
    fun onAuthActivityCreated(activity: Activity) {
        if (activity.componentName.className == "com.mobile.auth.gatewayauth.LoginAuthActivity") {
            currentActivity = activity
        }
    }
    
    fun onAuthActivityDestroyed(activity: Activity) {
        if (activity.componentName.className == "com.mobile.auth.gatewayauth.LoginAuthActivity") {
            currentActivity = null
            overlayAdded = false
        }
    }

    fun onAuthActivityStopped(activity: Activity) {
        if (activity.componentName.className == "com.mobile.auth.gatewayauth.LoginAuthActivity") {
            LoginAssistant.clearLoginFlag()
        }
    }


    fun setupCustomInfo(activity: Activity) {
        if (activity.componentName.className != "com.mobile.auth.gatewayauth.LoginAuthActivity") {
            return
        }

        if (overlayAdded) {
            return
        }
        Log.e("LoginIndexActivity", "设置Activity")
        val topActivity = currentActivity ?: return
        val contentView: FrameLayout? =
            topActivity.window.decorView.findViewById(android.R.id.content)
        try {
            // Expects the content view's first child to be a RelativeLayout whose own first child
            // is also a RelativeLayout. Any other layout, or a missing child, throws here; the
            // catch logs it and overlayAdded stays false, so a later call tries again.
            val contentView1 = contentView!!.children.firstOrNull() as RelativeLayout
            for (view in contentView1.children) {
                Log.e("OneLoginManager", "contentView\t$view")
            }
            val contentView = contentView1.children.firstOrNull() as RelativeLayout
            for (view in contentView.children) {
                Log.e("OneLoginManager", "${view}")
            }
            contentView.setBackgroundColor(Color.BLACK)
            // Index 0 puts the full-size layout beneath the existing children, so the auth page's
            // own views are still drawn on top of it.
            contentView.addView(
                PhysicsLayout(topActivity), 0,
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )


            val closeView = AppCompatImageView(topActivity)
            closeView.setImageResource(R.drawable.icon_back_white)
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The 15dp margins place the back icon near the top-left corner; tapping it finishes
            // the auth activity directly.
            layoutParams.leftMargin = SizeUtils.dpToPx(15f)
            layoutParams.topMargin = SizeUtils.dpToPx(15f)
            closeView.setOnShakeProofClickListener {
                topActivity.finish()
            }
            contentView.addView(closeView, layoutParams)

            overlayAdded = true
        } catch (e: Exception) {
            Log.e("OneLoginManager", e.localizedMessage)
        }

    }

    fun clearActivity() {
        currentActivity = null
    }
}
