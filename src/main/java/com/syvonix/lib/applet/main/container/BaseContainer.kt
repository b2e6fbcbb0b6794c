/*
 * Base for page containers that ties each container to its activity and to the AppHolder that
 * AppHolder.get returns for that activity.
 */
package com.syvonix.lib.applet.main.container

import com.syvonix.lib.applet.main.AppHolder
import com.syvonix.lib.applet.main.FinAppHomeActivity

internal abstract class BaseContainer(
        val activity: FinAppHomeActivity
) : PageContainer {

    val pageManager: AppHolder = AppHolder.get(activity)
}
