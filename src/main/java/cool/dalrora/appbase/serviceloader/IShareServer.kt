/*
 * Share contract with three entry points: a default share, one with a useDC flag, and one aimed at
 * a single SharePlatform. The ShareType carries its own params.
 */
package cool.dalrora.appbase.serviceloader

import android.content.Context
import cool.dalrora.appbase.share.SharePlatform
import cool.dalrora.appbase.share.ShareType

interface IShareServer {

    fun share(context: Context, shareType: ShareType)
    fun shareWithOption(context: Context, shareType: ShareType, useDC: Boolean)
    fun shareToPlatform(context: Context, shareType: ShareType, platform: SharePlatform)

}
