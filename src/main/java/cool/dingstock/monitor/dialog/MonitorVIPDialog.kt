/*
 * Activity styled as a full-screen dialog, registered on the /monitor/vip route, that promotes
 * membership. It plays a PAG animation, offers a button that routes to the VIP center, and shows
 * an agreement line whose link opens the member service page through ConfigManager. Closing,
 * opening the VIP center and pressing back all end with the bottom slide-out exit animation and no
 * enter animation.
 */
package cool.dingstock.monitor.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import config.ConfigManager
import cool.dingstock.appbase.SpanUtils
import cool.dingstock.appbase.constant.MineConstant
import cool.dingstock.appbase.mvvm.activity.ECloudUrl
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.monitor.R
import com.sankuai.waimai.router.annotation.RouterUri
import router.RouteBuilder
import org.libpag.PAGFile
import org.libpag.PAGView

@RouterUri(scheme = "https", host = "router.example", path = ["/monitor/vip"])
class MonitorVIPDialog : Activity() {
    private var openVipView: TextView? = null
    private var openVipHintView: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_monitor_vip)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<View>(R.id.view_close).setOnShakeProofClickListener {
            finish()
        }
        openVipView = findViewById<TextView>(R.id.tv_open_vip)
        openVipHintView = findViewById<TextView>(R.id.tv_open_vip_hint)
        // 开通会员
        openVipView?.setOnShakeProofClickListener {
            AnalyticsTracker.trackEvent("CategoryP_click_OpenVip", "source", "会员开通弹窗")
            RouteBuilder(this, MineConstant.Uri.VIP_CENTER).start()
            // Finishing after starting the route removes this dialog from the back stack and plays
            // its slide-out.
            finish()
        }
        // PAG 动效
        val pagView = findViewById<PAGView>(R.id.pag)
        val pagFile = PAGFile.Load(assets, "vip_dialog.pag")
        // In PAGView a repeat count of 0 loops the animation indefinitely.
        pagView.setRepeatCount(0)
        pagView.composition = pagFile
        pagView.play()
        initSpecialText()
    }

    fun initSpecialText() {
        // A transparent highlight keeps the pressed agreement link from showing a colored
        // highlight background.
        openVipHintView?.highlightColor = Color.TRANSPARENT
        SpanUtils.with(openVipHintView)
            .append("开通前阅读")
            .append("《会员服务协议》")
            .setClickSpan(
                createClickSpan {
                    // The link's click action opens the member service agreement page through
                    // ConfigManager, with this activity as context.
                    ConfigManager.getInstance().openECloudUrl(this@MonitorVIPDialog, ECloudUrl.Member)
                }
            )
            .setForegroundColor(ContextCompat.getColor(this@MonitorVIPDialog, R.color.color_blue))
            .create()
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish so it replaces the exit transition; enter is 0, leaving
        // only the bottom slide-out.
        overridePendingTransition(0, cool.dingstock.appbase.R.anim.dialog_out_bottom)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the same slide-out when the dialog is left with the back key.
        overridePendingTransition(0, cool.dingstock.appbase.R.anim.dialog_out_bottom)
    }

    /**
     * Passing the activity lets the span resolve color_blue for the link text.
     */
    fun createClickSpan(action: () -> Unit) = ColorClickableSpan(action, this)
}
