/*
 * Keeps a shared list of live feedback screens so the whole flow can be closed at once. Each
 * instance adds itself in onCreate and removes itself in onDestroy. finishAll finishes every
 * listed screen not already finishing.
 */
package com.syvonix.lib.applet.modules.feedback

import android.os.Bundle
import com.syvonix.lib.applet.modules.base.BaseActivity2

open class BaseFeedBackActivity : BaseActivity2() {

    companion object {
        // Feedback activities that are currently alive, so they can be finished together
        val activities = mutableListOf<BaseFeedBackActivity>()

        fun finishAll() {
            for (activity in activities) {
                if (activity.isFinishing.not()) {
                    activity.finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activities.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        activities.remove(this)
    }
}
