/*
 * Text view that swaps in TypefaceUtil's bold typeface once the superclass has applied the XML
 * attributes, so any layout font is replaced.
 */
package cool.dalrora.lib_base.widget.tv.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cool.dalrora.lib_base.util.TypefaceUtil

class RobotoBoldTv @JvmOverloads constructor(context: Context, attr: AttributeSet) : AppCompatTextView(context, attr) {
  init {
    this.typeface = TypefaceUtil.getBoldTypeface()
  }
}
