/*
 * Contract for a platform that carries out a share of one share type.
 */
package com.dalrora.component.share.platform

import com.dalrora.component.share.IShareType

interface SharePlatform {

    fun share(shareType: IShareType)

}
