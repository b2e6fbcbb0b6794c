/*
 * The application context for helpers that take no Context argument (ResourceHelper).
 */
package com.core

import android.content.Context
import appcontext.AppContextHolder

object ApplicationContextHolder {

    @JvmStatic
    fun context(): Context = AppContextHolder.getInstance().context
}
