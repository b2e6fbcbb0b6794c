/*
 * Request that carries an applet id and user ids; generateSign stores in sign a signature built
 * from appId, currentUserId and the inherited timestamp and uuid.
 */
package com.syvonix.lib.applet.modules.favorite.req

import com.syvonix.lib.applet.network.sign
import com.syvonix.lib.applet.rest.model.BaseReq

data class AppletFavoriteStateChangeReq(val appId: String, val currentUserId: String?, val encryptedUserId: String?) :
    BaseReq() {

    override fun generateSign(sdkSecret: String, encryptionType: String) {
        // A null currentUserId goes into the signature as the text null.
        this.sign =
            sign(sdkSecret, encryptionType, "appId=$appId", "currentUserId=$currentUserId", "timestamp=$timestamp", "uuid=$uuid")

    }
}
