/*
 * A MagicIndicator title that can carry a short tip after its title (the sign goods tabs show how
 * many goods wait or ended); an empty tip shows the title alone.
 */
package cool.dingstock.appbase.widget.tablayout

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class SimplePagerTipTxtTitleView(context: Context) : SimplePagerTitleView(context) {

    private var title: CharSequence = ""

    var tipText: String = ""
        set(value) {
            field = value
            super.setText(if (value.isEmpty()) title else "$title $value", BufferType.NORMAL)
        }

    override fun setText(text: CharSequence?, type: BufferType?) {
        title = text ?: ""
        super.setText(if (tipText.isNullOrEmpty()) title else "$title $tipText", type)
    }
}
