package app.applet

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import appletstore.AppletStoreServer
import com.syvonix.lib.applet.ipc.FinAppAIDLService
import cool.dingstock.post.PartTestSupport
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the applet tests share: the post tests' helpers (server stand-in, sign-in, opening links), one
 * applet store stand-in for this JVM, made the app's store, and the app's IPC service for the
 * applet screen to bind (Robolectric starts no bound service by itself).
 */
object AppletTestSupport : PartTestSupport() {

    val store: AppletStoreServer by lazy { AppletStoreServer().start(0) }

    /** Points the store setting at the stand-in (and the store config the app read at its start). */
    fun freshStore(): AppletStoreServer = store.also {
        System.setProperty(FinClipManager.KEY_STORE_URL, it.url())
        FinClipManager.storeConfig.apiServer = it.url()
        FinClipManager.storeConfig.apmServer = it.url()
        val app: Application = ApplicationProvider.getApplicationContext()
        val service = Robolectric.buildService(FinAppAIDLService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FinAppAIDLService::class.java), service.onBind(Intent(app, FinAppAIDLService::class.java))
        )
    }
}
