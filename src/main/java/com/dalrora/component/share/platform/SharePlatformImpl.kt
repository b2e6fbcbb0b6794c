/*
 * Abstract base that gives platform subclasses a no-op share they may override.
 */
package com.dalrora.component.share.platform

import com.dalrora.component.share.IShareType

abstract class SharePlatformImpl : SharePlatform {
    // Default implementation does nothing; concrete platforms override it.
    override fun share(iShareType: IShareType) {
    }
}
