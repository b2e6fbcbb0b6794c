/*
 * Turns a remaining time into coloured day, hour, minute and second text on a sign-up row. It is
 * used both at bind time and on every timer tick.
 */
package cool.dingstock.bp.ui.index.itemView

import android.os.Build
import android.text.Html
import cool.dingstock.appbase.ext.padLeadingZero
import cool.dingstock.bp.databinding.SignGoodItemLayoutBinding

object SignCountdownUtils {

    fun bindCountdown(millis: Long, vb: SignGoodItemLayoutBinding, isDarkMode: Boolean) {
        // Negative input is clamped to zero, so a passed deadline shows all zeros. Example:
        // 90,061,000 ms gives 90,061 s, 1,501 min and 25 h, which is 1 day, 1 hour, 1 minute and 1
        // second.
        val totalSeconds = maxOf(millis, 0L) / 1000
        val secondsPerMinute = 60L
        val totalMinutes = totalSeconds / secondsPerMinute
        val totalHours = totalMinutes / secondsPerMinute
        val hoursPerDay = 24L
        val days = totalHours / hoursPerDay
        val hours = totalHours % hoursPerDay
        val minutes = totalMinutes % secondsPerMinute
        val seconds = totalSeconds % secondsPerMinute

        val colorAccent = if (isDarkMode) "#34AAFF" else "#438FFF"
        val colorMuted = if (isDarkMode) "#A6FFFFFF" else "#6A7181"

        val tvDay = days.padLeadingZero()
        val tvHour = hours.padLeadingZero()
        val tvMinute = minutes.padLeadingZero()
        val tvSecond = seconds.padLeadingZero()

        val htmlText = "<font color='$colorAccent'><b>$tvDay</b></font>" +
                "<font color='$colorMuted'>天</font>" +
                "<font color='$colorAccent'><b>$tvHour</b></font>" +
                "<font color='$colorMuted'>时</font>" +
                "<font color='$colorAccent'><b>$tvMinute</b></font>" +
                "<font color='$colorMuted'>分</font>" +
                "<font color='$colorAccent'><b>$tvSecond</b></font>" +
                "<font color='$colorMuted'>秒后公布</font>"

        // The fromHtml overload that takes a flag exists only from API 24 (N), so older versions
        // use the one-argument form.
        val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlText)
        }

        vb.timeTv.text = html
    }

}
