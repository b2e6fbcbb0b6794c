/*
 * Contract for each platform: setup with the Application, then opening urls.
 */
package com.dalrora.ecommerce.platform

import android.app.Application
import android.content.Context

interface IECommerce {
    fun openApp(context: Context, url: String)
    fun init(application: Application)
}
