package com.dalrora.feature.purchase

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cool.dingstock.post.PartTestSupport
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * What the purchase market tests share: the post tests' helpers (the JVM's one server stand-in; the
 * purchase Dagger component keeps the repository made with the first base URL; back to the seed data
 * before each test, signing in as the seed account, opening a screen through the app's router as a
 * tapped link does, waiting for replies and reading what a screen shows), with animations off.
 */
object PurchaseTestSupport : PartTestSupport() {

    const val HOST = cool.dingstock.post.PostTestSupport.HOST
    const val MOBILE = cool.dingstock.post.PostTestSupport.MOBILE
    const val CAPTCHA = cool.dingstock.post.PostTestSupport.CAPTCHA

    override fun freshServer(): StubServer = super.freshServer().also {
        // animations off, as on a test device: the loading view's looping Lottie animation would
        // otherwise keep the main looper busy forever
        android.provider.Settings.Global.putFloat(
            ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f
        )
    }

    /** The next activity the given one started, or null. */
    fun nextStarted(activity: Activity): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }
}
