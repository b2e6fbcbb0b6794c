/*
 * The launcher. Shows the launch ad (hidden for VIPs) with a skip button counting down the seconds;
 * when the count ends or skip is tapped it opens the home screen through the router, passing on the
 * extras it was started with (a tapped notification's conversation), and closes.
 */
package cool.dingstock.mobile.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import butterknife.Unbinder
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.imageload.SimpleImageView
import cool.dingstock.appbase.router.DcUriRequest
import cool.dingstock.mobile.R
import cool.dingstock.mobile.ad.ATHelper

class BootActivity : AppCompatActivity() {

    @JvmField
    var adsIv: SimpleImageView? = null

    @JvmField
    var timeTxt: TextView? = null

    private var unbinder: Unbinder? = null
    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = COUNTDOWN_SECONDS
    private var leaving = false

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            if (secondsLeft <= 0) {
                goHome()
            } else {
                showSecondsLeft()
                handler.postDelayed(this, 1000L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_boot)
        unbinder = ButterKnife.bind(this)
        adsIv?.visibility = if (ATHelper.isVip) View.GONE else View.VISIBLE
        showSecondsLeft()
        handler.postDelayed(tick, 1000L)
    }

    private fun showSecondsLeft() {
        timeTxt?.text = getString(R.string.boot_skip_countdown, secondsLeft)
    }

    fun onAdsClick(view: View) {
        // The launch ad carries no link of its own, so a tap on it opens nothing.
    }

    fun onSkipClick(view: View) {
        goHome()
    }

    private fun goHome() {
        if (leaving) {
            return
        }
        leaving = true
        handler.removeCallbacks(tick)
        val request = DcUriRequest(this, HomeConstant.Uri.TAB)
        intent.extras?.let { request.putExtras(it) }
        request.start()
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        unbinder?.unbind()
        super.onDestroy()
    }

    companion object {
        private const val COUNTDOWN_SECONDS = 3
    }
}
