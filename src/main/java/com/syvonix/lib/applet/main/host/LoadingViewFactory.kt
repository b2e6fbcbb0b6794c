/*
 * Factory that builds a new RulerKeyboardProvider for the held activity on each call; nothing is
 * cached between calls.
 */
package com.syvonix.lib.applet.main.host

import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.utils.keyboard.RulerKeyboardProvider

internal class LoadingViewFactory(private val activity: FragmentActivity) :
    () -> RulerKeyboardProvider {
    override fun invoke(): RulerKeyboardProvider {
        return RulerKeyboardProvider(activity)
    }
}
