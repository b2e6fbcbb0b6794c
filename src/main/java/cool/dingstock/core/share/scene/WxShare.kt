/*
 * Declares a class whose constructor takes a Context but keeps no property from it.
 */
package cool.dingstock.core.share.scene

import android.content.Context

class WxShare(
        context: Context
)
