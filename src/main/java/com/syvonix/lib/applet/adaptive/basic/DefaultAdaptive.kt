/*
 * Adds nothing to AppletLoadingAdaptive, so applyOrientation keeps its empty base behaviour.
 */
package com.syvonix.lib.applet.adaptive.basic

import com.syvonix.lib.applet.adaptive.AppletLoadingAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity

class DefaultAdaptive(activity: FinAppHomeActivity) : AppletLoadingAdaptive(activity)
