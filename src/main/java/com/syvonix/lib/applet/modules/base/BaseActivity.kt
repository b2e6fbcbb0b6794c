/*
 * Base of the runtime's own screens (NFC dispatch, image editing): an AppCompatActivity that
 * follows the applet's theme mode (dark/light) from the host configuration.
 */
package com.syvonix.lib.applet.modules.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.utils.ThemeModeUtil

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val uiConfig = if (FinAppEnv.isInit()) FinAppEnv.finAppConfig.uiConfig else FinAppClient.finAppConfig?.uiConfig
        ThemeModeUtil.configActivityDarkMode(this, uiConfig)
        super.onCreate(savedInstanceState)
    }
}
