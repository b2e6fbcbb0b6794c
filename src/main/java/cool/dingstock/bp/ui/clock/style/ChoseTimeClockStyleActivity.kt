/*
 * Lets the user pick one of four clock styles, shows a preview of it and hands the choice back to
 * the caller. initViewAndEvent reads the starting style from the launch URI. Each style row's
 * click handler sets selStyle and calls refreshStyleUi to redraw the selection and preview. The
 * confirm button logs the choice and returns its ordinal as a result before closing.
 */
package cool.dingstock.bp.ui.clock.style

import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsTracker
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.constant.CommonConstant.ClockStyle
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.ActivityChoseTimeClockStyleBinding

@RouterUri(
    scheme = "https",
    host = "app.example",
    path = ["/lab/choseClockStyle"]
)
class ChoseTimeClockStyleActivity :
    VMBindingActivity<BaseViewModel, ActivityChoseTimeClockStyleBinding>() {

    /**
     * Shared by the row handlers, refreshStyleUi and the confirm handler; the rows only ever set
     * Default, Style1, Style2 or Style3.
     */
    var selStyle: ClockStyle = ClockStyle.Default

    override fun initListeners() {
        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED and no
        // style index.
        viewBinding.back.setOnShakeProofClickListener {
            finish()
        }
        viewBinding.styleDefaultLayer.setOnShakeProofClickListener {
            selStyle = ClockStyle.Default
            refreshStyleUi()
        }
        viewBinding.style1Layer.setOnShakeProofClickListener {
            selStyle = ClockStyle.Style1
            refreshStyleUi()
        }
        viewBinding.style2Layer.setOnShakeProofClickListener {
            selStyle = ClockStyle.Style2
            refreshStyleUi()
        }
        viewBinding.style3Layer.setOnShakeProofClickListener {
            selStyle = ClockStyle.Style3
            refreshStyleUi()
        }
        viewBinding.confirmButton.setOnShakeProofClickListener {
            // Picks the label sent with the analytics event; None maps to an empty label.
            val stype: String = when (selStyle) {
                ClockStyle.Default -> "默认"
                ClockStyle.Style1 -> "样式一"
                ClockStyle.Style2 -> "样式二"
                ClockStyle.Style3 -> "样式三"
                ClockStyle.None -> ""
            }
            AnalyticsTracker.trackEvent("BpSecKill_suspend_StyleType", "Type", stype)
            val r = Intent()
            // The caller gets the enum ordinal, the same index scheme that initViewAndEvent reads
            // from the query parameter.
            r.putExtra("clockStyleIndex", selStyle.ordinal)
            setResult(RESULT_OK, r)
            finish()
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        StatusBarUtils.setTranslucentStatus(this)
        // A missing parameter yields 0, and a non-numeric one throws from toInt. A 0 is then
        // turned into 1, so the screen never opens on the entry at ordinal 0.
        var stype = uri?.getQueryParameter("clockStyleIndex")?.toInt() ?: 0
        if (stype == 0) {
            stype = 1
        }
        // For example, 0 becomes 1 and selStyle becomes values()[1]; an index past the enum's size
        // throws here.
        selStyle = ClockStyle.values()[stype]
        refreshStyleUi()
    }

    fun refreshStyleUi() {
        // All four rows are cleared first so that exactly one is marked after each call. For None,
        // no row is marked and the preview image stays as it was.
        viewBinding.styleDefaultLayer.isSelected = false
        viewBinding.style1Layer.isSelected = false
        viewBinding.style2Layer.isSelected = false
        viewBinding.style3Layer.isSelected = false
        viewBinding.styleDefaultTv.setElegantTextHeight(false)
        viewBinding.style1Tv.setElegantTextHeight(false)
        viewBinding.style2Tv.setElegantTextHeight(false)
        viewBinding.style3Tv.setElegantTextHeight(false)
        when (selStyle) {
            ClockStyle.Default -> {
                viewBinding.styleDefaultLayer.isSelected = true
                viewBinding.styleDefaultTv.setElegantTextHeight(true)
                viewBinding.clockStyleIv.setImageResource(R.drawable.style_default_img)
            }

            ClockStyle.Style1 -> {
                viewBinding.style1Layer.isSelected = true
                viewBinding.style1Tv.setElegantTextHeight(true)
                viewBinding.clockStyleIv.setImageResource(R.drawable.style_1_img)
            }

            ClockStyle.Style2 -> {
                viewBinding.style2Layer.isSelected = true
                viewBinding.style2Tv.setElegantTextHeight(true)
                viewBinding.clockStyleIv.setImageResource(R.drawable.style_2_img)
            }

            ClockStyle.Style3 -> {
                viewBinding.style3Layer.isSelected = true
                viewBinding.style3Tv.setElegantTextHeight(true)
                viewBinding.clockStyleIv.setImageResource(R.drawable.style_3_img)
            }

            else -> {

            }
        }

    }

    override fun moduleTag(): String {
        return "COMMON"
    }
}
