/*
 * Floating clock started by the lab's time clock screen: shows a TimeTextView in a window over
 * other apps with the screen's settings (clock or countdown, milliseconds, the user's offset, the
 * countdown target and the chosen source's offset). A new start updates the shown clock; a tap on
 * it closes the window and stops the service.
 */
package cool.dingstock.appbase.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import cool.dingstock.appbase.customerview.ClockTimeType
import cool.dingstock.appbase.customerview.TimeTextView

class TimeClockService : Service() {

    private var clockView: TimeTextView? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val view = clockView ?: showClockWindow()
        view.setShowTag(true)
        view.setShowMsec(intent?.getBooleanExtra("showMsec", false) ?: false)
        view.setClockType(intent?.getParcelableExtra("timeType") ?: ClockTimeType.Clock)
        view.setOffSett(intent?.getLongExtra("offset", 0L) ?: 0L)
        view.setTargetTime(intent?.getLongExtra("targetTime", 0L) ?: 0L)
        view.setPlatTimeOffset(intent?.getLongExtra("platTimeOffset", 0L) ?: 0L)
        return START_NOT_STICKY
    }

    private fun showClockWindow(): TimeTextView {
        val view = TimeTextView(this)
        view.setOnClickListener { stopSelf() }
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        clockView = view
        return view
    }

    override fun onDestroy() {
        clockView?.let { (getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it) }
        clockView = null
        super.onDestroy()
    }
}
