/*
 * Base for game API modules. It keeps the activity, looks up its GameManager lazily on first use,
 * and reads the isGame flag from the app info on every isGameApp call.
 */
package com.syvonix.lib.applet.api.game

import com.syvonix.lib.applet.interfaces.inner.IApiInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.GameManager

internal abstract class GameApiBase(val activity: FinAppHomeActivity): IApiInner {

    private val gameManagerLazy = lazy { GameManager.from(activity) }

    internal val gameManager: GameManager
            by gameManagerLazy

    protected fun getGameManager(): GameManager = gameManager

    internal fun isGameApp(): Boolean = activity.getAppContext().finAppInfo.isGame

}
