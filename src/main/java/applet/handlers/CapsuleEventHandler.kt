/*
 * Handles clicks on an applet capsule's close and more buttons by passing each click, with its app
 * id and handler, unchanged to the base CapsuleHandler.
 */
package applet.handlers

import android.content.Context
import com.syvonix.lib.applet.sdk.api.CapsuleHandler

class CapsuleEventHandler : CapsuleHandler() {
    override fun onCloseButtonClick(context: Context, appId: String, handler: CloseButtonClickHandler) {
        super.onCloseButtonClick(context, appId, handler)
    }

    override fun onMoreButtonClick(context: Context, appId: String, handler: MoreButtonClickHandler) {
        super.onMoreButtonClick(context, appId, handler)
    }
}
